/*
 * Shows a bottom-sheet dialog where the user enters a shipping address, and hands the saved
 * address to a listener. onCreate builds the presenter from the application component, and
 * onCreateView wires the cancel and add buttons. onActivityCreated attaches the view, embeds the
 * address form and forwards each address edit to the presenter. Tapping add asks the presenter to
 * submit the latest address, and the presenter answers with validation errors, progress, failures
 * or the saved address, which closes the dialog.
 */
package shipping.address.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltavik.Daltavik.application.DaltavikApplication;
import com.daltavik.core.entities.recommendations.ShippingAddress;
import com.daltavik.core.ui.addressSuggestions.AddressBaseFormFragment;
import com.daltavik.core.ui.addressSuggestions.DaltavikAddressFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.viewModels.ShippingAddressViewModel;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.di.AppComponentImpl;
import app.di.module.feature.detail.DetailModuleA;
import app.di.module.feature.detail.ProvideHolderFactory;
import dagger.internal.DoubleCheck;

public class ShippingAddressDialog extends BottomSheetDialogFragment implements ShippingAddressView {
    public static final String TAG = ShippingAddressDialog.class.getSimpleName();

    public ShippingAddressPresenter presenter;

    public ProgressView  progressView;
    /**
     * Must be set before an address is saved, because onAddressSaved calls it without a null
     * check.
     */
    public AddressSelectionListener listener;

    public DaltavikAddressFormFragment addressForm;

    @Override
    public void showValidationErrors(final ShippingAddressViewModel address) {
        // A null model leaves the form unchanged. Otherwise both error fields are passed to the
        // form, whatever they hold.
        if (address != null) {
            addressForm.showAddressError(address.getStreetAddressError());
            addressForm.showZipError(address.getZipError());
        }
    }

    @Override
    public void onAddressSaved(final ShippingAddress shippingAddress) {
        // The listener receives the address first, and only then does the dialog close.
        listener.onAddressSelected(shippingAddress);
        dismiss();
    }

    @Override
    public void showEmptyAddressError() {
        Toast.makeText(getContext(), R.string.recommendations_message_address_is_empty, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNoInternet() {
        // The message is attached to the hosting activity's content view rather than to this
        // dialog's own view.
        UiHelper.showNoInternet(getActivity().findViewById(android.R.id.content));
    }

    @Override
    public void showProgress() {
        progressView.show();
    }

    @Override
    public void hideProgress() {
        progressView.hide();
    }

    @Override
    public void showSomethingWrong() {
        UiHelper.showSomethingWrong(getActivity().findViewById(android.R.id.content));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaching here, after onCreate has built the presenter, lets presenter callbacks reach
        // this dialog.
        presenter.attachView(this);
        addressForm = DaltavikAddressFormFragment.newInstance();
        getChildFragmentManager().beginTransaction()
                .add(R.id.view_address_form_container, addressForm)
                .commit();
        // commit runs asynchronously, so the form's views may not exist yet. The posted runnable
        // runs later on the main thread, after the transaction has had a chance to run.
        getView().post(() -> {
            addressForm.showAddressParts();
            addressForm.requestAddressFocus();
        });
        addressForm.setAddressChangeListener(new AddressBaseFormFragment.AddressChangeListener() {
            @Override
            public void onAddressChanged(@NonNull String street, @NonNull String apartment, @NonNull String zip, @NonNull String city, String state) {
                // Each change replaces the presenter's whole address model. Clearing the form or a
                // form error leaves the last reported address in place.
                presenter.setAddress(new ShippingAddressViewModel(street, zip, city, state, apartment));
            }

            @Override
            public void onAddressCleared() {
                // Do nothing
            }

            @Override
            public void onError(@NonNull String error) {
                // Do nothing
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onActivityCreated; a result arriving later is dropped.
        presenter.detachView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ShippingAddressDialogStyle);
        // Builds the presenter from the application component's providers
        AppComponentImpl component = ((DaltavikApplication) getContext().getApplicationContext()).getApplicationComponent();
        // get() is called once on a fresh provider, so each onCreate builds a new presenter. The
        // cast assumes the factory yields a ShippingAddressPresenter.
        presenter = (ShippingAddressPresenter) DoubleCheck.provider(new ProvideHolderFactory(new DetailModuleA(),
                component.recommendationRepositoryProvider,
                component.networkConnectionWrapperProvider,
                component.errorValidationHolderProvider,
                component.schedulerProvider)).get();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.fragment_add_client_address, container, false);
        progressView = v.findViewById(R.id.progress_view);
        v.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        // Submits whatever address the form last reported. If it never reported one, the presenter
        // shows the empty-address message instead.
        v.findViewById(R.id.tv_add).setOnClickListener(view -> presenter.submitAddress());
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        (view).getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                    // The listener removes itself, so the sheet is configured only once, on the
                    // first layout pass, when the dialog's sheet view exists.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    BottomSheetDialog d = (BottomSheetDialog) getDialog();
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(d.findViewById(R.id.design_bottom_sheet));
                    // Expanding the sheet and setting the peek height to 0 opens it at full height
                    // with no collapsed portion showing.
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setPeekHeight(0);
                    }
                });
    }

    /**
     * Implemented by the code that opens the dialog, to receive the saved address.
     */
    public interface AddressSelectionListener {
        void onAddressSelected(ShippingAddress address);
    }
}
