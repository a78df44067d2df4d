/*
 * A bottom sheet that hosts an address form fragment and an add-address presenter. onCreate builds
 * the presenter, onCreateView wires the cancel and add buttons, onViewCreated expands the sheet
 * once it is laid out, and onActivityCreated attaches the view and installs the form. Each form
 * change replaces the presenter's address, so pressing add submits the latest values. A successful
 * save goes to listener and then closes the sheet, and onDestroyView detaches the presenter.
 */
package app.checkout.shipping.address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.core.entities.recommendations.ShippingAddress;
import com.daltavik.core.ui.addressSuggestions.AddressBaseFormFragment;
import com.daltavik.core.ui.addressSuggestions.DarkDaltavikAddressFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.viewModels.ShippingAddressViewModel;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.di.AppComponentImpl;
import app.injection.session.SessionModule;
import app.injection.session.SessionControllerFactory;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The bottom sheet dialog with the form to add a shipping address
 */
public class AddProAddressDialogFragment extends BottomSheetDialogFragment implements AddAddressView {
    public static final String TAG = AddProAddressDialogFragment.class.getSimpleName();
    public AddAddressPresenter presenter;
    /**
     * The host must set this before a save completes, because onAddressAdded calls it without a
     * null check.
     */
    public OnAddressSavedListener listener;
    
    public ProgressView progressView;
    /**
     * Created in onActivityCreated, so showAddressValidationErrors depends on that having run.
     */
    public DarkDaltavikAddressFormFragment addressForm;

    public interface OnAddressSavedListener {
        void onAddressSaved(ShippingAddress address);
    }

    @Override
    public void showAddressValidationErrors(ShippingAddressViewModel address) {
        // A null model leaves the form unchanged.
        if (address != null) {
            addressForm.showAddressError(address.getStreetAddressError());
            addressForm.showZipError(address.getZipError());
        }
    }

    @Override
    public void onAddressAdded(ShippingAddress address) {
        // The listener gets the address before the sheet is dismissed.
        listener.onAddressSaved(address);
        dismiss();
    }

    @Override
    public void showAddressEmpty() {
        Toast.makeText(getContext(), R.string.recommendations_message_address_is_empty, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNoInternet() {
        // Shown on the host activity's content view, not inside the sheet.
        UiHelper.showNoInternet(getActivity().findViewById(android.R.id.content));
    }

    @Override
    public void showLoading() {
        progressView.show();
    }

    @Override
    public void hideLoading() {
        progressView.hide();
    }

    @Override
    public void showSomethingWrong() {
        UiHelper.showSomethingWrong(getActivity().findViewById(android.R.id.content));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.attachView(this);
        addressForm = DarkDaltavikAddressFormFragment.newInstance();
        // put the address form into its container and commit the transaction
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace removes whatever is already in the container, so a recreated view does not stack
        // forms.
        transaction.replace(R.id.view_address_form_container, addressForm);
        transaction.commit();

        // commit only schedules the transaction, so the form is touched in a later message, once
        // its views exist.
        getView().post(() -> {
            addressForm.showAddressParts();
            addressForm.requestAddressFocus();
        });

        addressForm.setAddressChangeListener(new AddressBaseFormFragment.AddressChangeListener() {
            @Override
            public void onAddressChanged(String address1,
                                         String address2,
                                         String zip,
                                         String city,
                                         String state) {
                // address2 is passed in the suite position, and every change replaces the
                // presenter's whole address.
                presenter.setAddress(new ShippingAddressViewModel(address1, zip, city, state, address2));
            }

            @Override
            public void onAddressCleared() {}

            @Override
            public void onError(String errorMessage) {}
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onActivityCreated; a result arriving later is dropped.
        presenter.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ShippingAddressDialogStyle);
        // build the presenter from the application component's providers
        AppComponentImpl component = ((DaltavikApplication) getContext().getApplicationContext())
                .getApplicationComponent();
        // A new provider is built on each onCreate, so each fragment instance gets its own
        // presenter. The factory's result is cast to AddAddressPresenter.
        presenter = (AddAddressPresenter) dagger.internal.DoubleCheck.provider(new SessionControllerFactory(new SessionModule(),
                component.recommendationRepositoryProvider,
                component.networkConnectionWrapperProvider,
                component.errorValidationHolderProvider,
                component.schedulerProvider)).get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_pro_address, container, false);
        progressView = view.findViewById(R.id.progress_view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // submitAddress uses whatever address the form listener passed last.
        view.findViewById(R.id.tv_add).setOnClickListener(v -> presenter.submitAddress());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            // The listener removes itself on its first call, so the sheet is expanded once and
            // later layouts leave it alone.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(((com.google.android.material.bottomsheet.BottomSheetDialog) getDialog())
                    .findViewById(R.id.design_bottom_sheet));
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // A peek height of 0 means the collapsed state shows none of the sheet.
            behavior.setPeekHeight(0);
            }
        });
    }
}
