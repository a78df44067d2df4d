/*
 * Shows a collapsible salon-address section whose header is a title with a hint and whose body is
 * an embedded address form fragment. The constructor builds the header, body and fragment, and
 * ties a separator line to the collapse and expand events. setViewModel or refreshTitleAndZip must
 * run before getViewModel, since only they store the request the form writes into. setViewModel
 * also pre-fills the form from the request's address, while refreshTitleAndZip only updates the
 * title and the zip error.
 */
package com.daltavik.Daltavik.ui.professional.profile.info.salon;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltavik.daltavik.R.styleable;
import app.format.AddressFormatter;
import app.booking.model.ReservationRequest;
import app.ui.expandable.ExpandableLayout;
import app.ui.salon.address.form.SalonAddressChangeListener;

import com.daltavik.core.entities.address.Address;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.daltavik.R;

import java.util.Locale;

/**
 * The header separator shows while collapsed and hides while expanded, driven by the listeners the
 * constructor registers.
 */
public class SalonAddressExpandableView extends ExpandableLayout {


    public TextView titleView;
    public TextView hintView;

    public View headerSeparator;

    /**
     * Null until setViewModel or refreshTitleAndZip runs.
     */
    public ReservationRequest viewModel;

    public DaltavikAddressFormFragment addressForm;

    public AddressFormatter helper = new AddressFormatter();


    /**
     * The context must be an AppCompatActivity, because the cast to it for the fragment manager
     * throws otherwise.
     */
    public SalonAddressExpandableView(final Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray a = context.obtainStyledAttributes(attrs, styleable.SalonAddressExpandableView);

        // The first attribute is read but its value is not applied.
        a.getBoolean(0, true);
        a.recycle();

        View header = LayoutInflater.from(context).inflate(R.layout.view_header_expandable_view, null, false);
        hintView = (TextView) header.findViewById(R.id.tv_hint);
        titleView = (TextView) header.findViewById(R.id.tv_expand_title);
        headerSeparator = header.findViewById(R.id.view_header_separator);
        ImageView arrowView = (ImageView) header.findViewById(R.id.iv_expand_arrow);
        // `this.header` is the layout's header container, and the inflated `header` view is added
        // into it.
        this.header.addView(header);
        this.arrowView = arrowView;
        setContentView(LayoutInflater.from(context).inflate(R.layout.view_salon_address_content_expandable_view, null, false));
        ExpandableLayout.OnCollapseListener onCollapse = () -> headerSeparator.setVisibility(View.VISIBLE);
        collapseListeners.add(onCollapse);
        ExpandableLayout.OnExpandListener onExpand = () -> headerSeparator.setVisibility(View.GONE);
        expandListeners.add(onExpand);

        // The form is placed in view_address_form_container inside the content view set just
        // above. That content view is inflated without a parent, so its layout params come only
        // from setContentView.
        addressForm = DaltavikAddressFormFragment.newInstance();
        ((AppCompatActivity) getContext()).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.view_address_form_container, addressForm)
                .commit();
        addressForm.setAddressChangeListener(new SalonAddressChangeListener(this));

    }

    /**
     * Static entry point that refreshes the title from the given request without storing it in the
     * view.
     */
    public static void updateTitle(SalonAddressExpandableView view, ReservationRequest viewModel) {
        view.setupTitle(viewModel);
    }

    private void setAddress(Address address) {
        addressForm.preFill(address.getAddressStr(), address.getSuite(), address.getZip(), address.getCity(), address.getState());
    }

    private void setupTitle(ReservationRequest viewModel) {
        // Formatting with "%s" returns the resource string unchanged.
        final String addressHint = String.format(Locale.ENGLISH, "%s", getResources().getString(R.string.common_hint_address));

        // With empty notes, the hint line is hidden and the title itself shows the address hint in
        // gray. Otherwise the hint moves to the hint line and the title shows the notes in a dark
        // color.
        if (TextUtils.isEmpty(viewModel.notes)) {
            hintView.setVisibility(View.GONE);
            titleView.setText(addressHint);
            titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.frz_gray));
        } else {
            hintView.setText(addressHint);
            hintView.setVisibility(View.VISIBLE);
            titleView.setText(viewModel.notes);
            titleView.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.light_black));
        }
    }

    /**
     * Writes the form's current street, city, state and suite into the stored request's address.
     * The zip goes to the request's own zipCode field, not to the address. The same request object
     * is returned, mutated in place.
     */
    public ReservationRequest getViewModel() {
        ReservationRequest viewModel = this.viewModel;
        viewModel.address.setAddressStr(addressForm.getAddress());
        viewModel.address.setCity(addressForm.getCity());
        viewModel.address.setState(addressForm.getState());
        viewModel.address.setSuite(addressForm.getSuite());
        viewModel.zipCode = addressForm.getZip();
        return viewModel;
    }

    /**
     * Unlike setViewModel, this leaves the form's field values untouched.
     */
    public void refreshTitleAndZip(ReservationRequest viewModel) {
        this.viewModel = viewModel;
        setupTitle(viewModel);
        addressForm.showZipError(viewModel.city);

    }

    public void setViewModel(ReservationRequest viewModel) {
        this.viewModel = viewModel;
        setupTitle(viewModel);
        setAddress(viewModel.address);
        addressForm.showZipError(viewModel.city);
    }
}
