/*
 * Fragment screen for a salon's name, phone and address. inject builds the presenter from the app
 * component's providers, onCreateView binds the views and the save button, onActivityCreated
 * attaches the presenter and loads the form, and onDestroy detaches it. submit takes the address
 * view's ReservationRequest, stores the name in firstName and the phone in lastName, and passes it
 * to saveForm. showForm renders the model back, reading the name error from urgent and message,
 * the phone error from confirmed and phone, and the address error from email.
 */
package app.ui.salon.address.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltavik.Daltavik.ui.professional.profile.info.salon.SalonAddressExpandableView;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.core.utils.DeviceUtils;
import com.daltavik.daltavik.R;
import com.google.android.material.textfield.TextInputLayout;

import app.booking.model.ReservationRequest;
import app.data.repository.ProfessionalProfileRepository;
import app.di.AppComponentImpl;
import app.di.FeatureScopeMarker;
import app.factory.profile.ProfileInfoFactory;
import app.factory.profile.ProfileInfoModule;
import app.factory.profile.ProfileInfoPresenterFactory;
import app.ui.base.BaseInjectFragment;
import javax.inject.Provider;

public class SalonNameFormFragment extends BaseInjectFragment implements SalonNameFormView {

    public SalonNameFormPresenter presenter;

    public TextInputLayout nameLayout;
    public ClearableEditText nameEdit;
    public TextInputLayout phoneLayout;
    public ClearableEditText phoneEdit;
    public SalonAddressExpandableView addressView;
    public ProgressView progressView;

    @Override
    public void inject(FeatureScopeMarker component) {

        AppComponentImpl appComponent = (AppComponentImpl) component;
        // Casting null yields null, so a missing component fails here with an explicit
        // NullPointerException.
        if(appComponent == null) {
            throw new NullPointerException();
        }

        // builds the presenter from the app component's providers
        ProfileInfoModule module = new ProfileInfoModule(this);
        Provider<ProfessionalProfileRepository> repositoryProvider = appComponent.professionalProfileRepositoryProvider;
        AppComponentImpl.InteractorDependencyProvider interactorDependencyProvider = appComponent.interactorDependencyProvider;
        // DoubleCheck.provider memoises the factory, so every get on interactorProvider returns
        // the same interactor.
        Provider interactorProvider = dagger.internal.DoubleCheck.provider(new ProfileInfoFactory(module, repositoryProvider, interactorDependencyProvider));
        AppComponentImpl.EventBusProvider eventBusProvider = appComponent.eventBusProvider;
        AppComponentImpl.NetworkConnectionProvider networkConnectionProvider = appComponent.networkConnectionProvider;
        AppComponentImpl.ValidationHolderProvider validationHolderProvider = appComponent.validationHolderProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;

        // The cast relies on the presenter factory producing a SalonNameFormPresenter for this
        // module.
        presenter = (SalonNameFormPresenter) dagger.internal.DoubleCheck.provider(new ProfileInfoPresenterFactory(module,
                interactorProvider,
                eventBusProvider,
                networkConnectionProvider,
                validationHolderProvider,
                schedulerProvider)).get();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // The view is attached before loadForm because loadForm calls getView immediately.
        presenter.attachView(this);
        presenter.loadForm();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View layoutView = inflater.inflate(
                R.layout.fragment_salon_name_location,
                container,
                false);

        nameLayout = layoutView.findViewById(R.id.til_salon_name);
        nameEdit = layoutView.findViewById(R.id.et_salon_name);
        phoneLayout = layoutView.findViewById(R.id.til_phone);
        phoneEdit = layoutView.findViewById(R.id.et_phone);
        addressView = layoutView.findViewById(R.id.ev_address);
        progressView = layoutView.findViewById(R.id.progress_view);

        // Save runs submit, which hides the keyboard before reading the fields.
        layoutView.findViewById(R.id.btn_save).setOnClickListener(v -> submit());

        return layoutView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here makes the presenter's getView null checks drop results that arrive later.
        presenter.detachView();
    }

    @Override
    public void showNoInternetDialog() {

        // The dialog's action retries loadForm, which checks connectivity again.
        AlertDialogHelper.getNoInternetActionDialog(getContext(),
                () -> presenter.loadForm()).show();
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
    public void closeScreen() {
        // Closing finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void showErrorMessage(String errorMessage) {

        UiHelper.showError(getRootView(), errorMessage);
    }

    @Override
    public void showForm(ReservationRequest viewModel, boolean fullRefresh) {

        nameEdit.setText(viewModel.firstName);
        nameEdit.setEnabledInputLayout(nameLayout);
        // Same mask as the freelancer header, so a stored phone of 5551234567 appears as "(555)
        // 123-4567".
        phoneEdit.addTextChangedListener(new com.redmadrobot.inputmask.MaskedTextChangedListener("([000]) [000]-[0000]", false, phoneEdit, null, null));
        phoneEdit.setText(viewModel.lastName);
        phoneEdit.setEnabledInputLayout(phoneLayout);

        // A load passes true and replaces the whole address view model. Validation failures and
        // saves pass false, which only refreshes the title and zip and keeps what the user typed.
        if(fullRefresh) {
            addressView.setViewModel(viewModel);

        } else {
            addressView.refreshTitleAndZip(viewModel);
        }

        // Error flags and texts come from the presenter. A false flag clears the layout's error.
        boolean nameError = viewModel.urgent;
        String nameErrorText = viewModel.message;

        nameEdit.setValidated(!nameError);
        nameLayout.setError(nameError ? nameErrorText : null);

        boolean phoneError = viewModel.confirmed;
        String phoneErrorText = viewModel.phone;

        phoneEdit.setValidated(!phoneError);
        phoneLayout.setError(phoneError ? phoneErrorText : null);

        String addressErrorText = viewModel.email;
        // The street error text, possibly null, is passed to the address form as is.
        addressView.addressForm.showAddressError(addressErrorText);

        if(!addressView.expanded) {
            addressView.expand();
        }
    }

    public final void submit() {

        DeviceUtils.clearFocusAndHideKeyboard(getContext());

        // The request starts from the address view's model. Name and phone are raw text here and
        // are normalised by the presenter.
        ReservationRequest formModel = addressView.getViewModel();

        formModel.firstName = nameEdit.getText().toString();
        formModel.lastName = phoneEdit.getText().toString();

        presenter.saveForm(formModel);
    }
}
