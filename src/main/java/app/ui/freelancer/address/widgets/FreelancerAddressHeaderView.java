/*
 * Header holding the business-name and phone inputs. getViewModel builds a new AddressGroups from
 * the raw text, with the name in title and the phone in subtitle. setViewModel writes that text
 * back and shows errors, taking the name error from selectable and searchQuery and the phone error
 * from expanded and emptyMessage, the fields FreelancerAddressFormPresenter fills.
 */
package app.ui.freelancer.address.widgets;

import android.content.Context;
import android.widget.FrameLayout;

import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

import app.booking.model.AddressGroups;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

public class FreelancerAddressHeaderView extends FrameLayout {

    public TextInputLayout businessNameLayout;
    public ClearableEditText businessNameEdit;

    public TextInputLayout phoneLayout;
    public ClearableEditText phoneEdit;

    public FreelancerAddressHeaderView(Context context) {
        super(context);

        inflate(context, R.layout.view_freelancer_address_header, this);

        businessNameLayout = findViewById(R.id.til_business_name);
        businessNameEdit = findViewById(R.id.et_business_name);
        phoneLayout = findViewById(R.id.til_phone);
        phoneEdit = findViewById(R.id.et_phone);

        businessNameEdit.setEnabledInputLayout(businessNameLayout);
        // Each [000] group takes three digits, so the typed digits 5551234567 display as "(555)
        // 123-4567". The presenter strips these characters again before validating.
        phoneEdit.addTextChangedListener(new MaskedTextChangedListener("([000]) [000]-[0000]", false, phoneEdit, null, null));
        phoneEdit.setEnabledInputLayout(phoneLayout);
    }

    /**
     * Returns unnormalised text. Trimming and phone cleanup happen in the presenter's save.
     */
    public AddressGroups getViewModel() {

        AddressGroups headerModel = new AddressGroups();

        headerModel.title = businessNameEdit.getText().toString();
        headerModel.subtitle = phoneEdit.getText().toString();

        return headerModel;
    }

    public void setViewModel(AddressGroups viewModel) {

        businessNameEdit.setText(viewModel.title);
        phoneEdit.setText(viewModel.subtitle);

        boolean nameError = viewModel.selectable;
        String nameErrorText = viewModel.searchQuery;

        businessNameEdit.setValidated(!nameError);
        // A null error clears any message shown earlier, so a field that passes on a later save
        // loses its old error.
        businessNameLayout.setError(nameError ? nameErrorText : null);

        boolean phoneError = viewModel.expanded;
        String phoneErrorText = viewModel.emptyMessage;

        phoneEdit.setValidated(!phoneError);
        phoneLayout.setError(phoneError ? phoneErrorText : null);
    }
}
