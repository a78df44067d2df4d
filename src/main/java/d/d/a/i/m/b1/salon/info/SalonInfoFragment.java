/*
 * Fragment for a salon's name, phone and address, driven by SalonNameFormPresenter through the
 * SalonNameFormView callbacks. inject builds the presenter by hand from AppComponentImpl
 * providers, onCreateView finds the widgets, and onActivityCreated attaches the presenter and
 * calls loadForm. The presenter then fills the form through showForm, toggles progress, reports
 * errors or closes the activity. onDestroy detaches it.
 */
package d.d.a.i.m.b1.salon.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.daltavik.Daltavik.ui.professional.profile.info.salon.SalonAddressExpandableView;
import com.daltavik.core.dialogs.AlertDialogHelper;
import com.daltavik.core.ui.helpers.UiHelper;
import com.daltavik.core.ui.widgets.ClearableEditText;
import com.daltavik.core.ui.widgets.ProgressView;
import com.daltavik.daltavik.R;

import app.data.repository.ProfessionalProfileRepository;
import app.di.FeatureScopeMarker;
import app.di.AppComponentImpl;
import app.factory.profile.ProfileRepositoryModule;
import app.factory.profile.LocationValidatorFactory;
import app.factory.profile.ProfileNameFactory;
import app.ui.base.BaseInjectFragment;
import app.booking.model.ReservationRequest;
import app.ui.salon.address.form.SalonNameFormPresenter;
import app.ui.salon.address.form.SalonNameFormView;

import dagger.internal.DoubleCheck;

public class SalonInfoFragment extends BaseInjectFragment implements SalonNameFormView {

    public SalonNameFormPresenter presenter;
    public ClearableEditText salonNameField;
    public ClearableEditText phoneField;
    public SalonAddressExpandableView addressView;
    public ProgressView progressView;

    @Override
    public void inject(FeatureScopeMarker component) {
        // Expects component to be an AppComponentImpl; any other type fails the cast.
        AppComponentImpl appComponent = (AppComponentImpl) component;
        ProfileRepositoryModule module = new ProfileRepositoryModule(this);
        javax.inject.Provider<ProfessionalProfileRepository> profileRepositoryProvider = appComponent.professionalProfileRepositoryProvider;
        AppComponentImpl.NetworkSchedulerProvider mapperProvider = appComponent.networkSchedulerProvider;
        // DoubleCheck caches the first source that ProfileNameFactory builds, so later get() calls
        // share it.
        javax.inject.Provider salonInfoSourceProvider = DoubleCheck.provider(new ProfileNameFactory(module, profileRepositoryProvider, mapperProvider));
        AppComponentImpl.EventBusProvider resourcesProvider = appComponent.eventBusProvider;
        AppComponentImpl.NetworkConnectionProvider networkConnectionProvider = appComponent.networkConnectionProvider;
        AppComponentImpl.ValidatorProvider validatorProvider = appComponent.validatorProvider;
        AppComponentImpl.SchedulerProvider schedulerProvider = appComponent.schedulerProvider;
        // The wrapping provider is used once, so each inject call creates a new presenter.
        presenter = (SalonNameFormPresenter) DoubleCheck.provider(new LocationValidatorFactory(module, salonInfoSourceProvider, resourcesProvider, networkConnectionProvider, validatorProvider, schedulerProvider)).get();
    }

    @Override
    public void showErrorMessage(String message) {
        UiHelper.showError(getRootView(), message);
    }

    @Override
    public void showForm(ReservationRequest viewModel, boolean isReplaceViewModel) {
        // salonNameField takes firstName and phoneField takes lastName from the
        // ReservationRequest.
        salonNameField.setText(viewModel.firstName);
        // Mask the phone number while it is typed
        phoneField.addTextChangedListener(new com.redmadrobot.inputmask.MaskedTextChangedListener("([000]) [000]-[0000]", false, phoneField, null, null));
        // The text is set after the listener is added, so the stored value passes through the
        // mask.
        phoneField.setText(viewModel.lastName);

        // The address fields are disabled before any values are applied.
        addressView.addressForm.disableAddressFields();
        // When true, the whole view model replaces the address view's; when false, only the title
        // and zip are refreshed from it.
        if (isReplaceViewModel) {
            addressView.setViewModel(viewModel);
        } else {
            addressView.refreshTitleAndZip(viewModel);
        }
    }

    @Override
    public void closeScreen() {
        // getActivity() returns null once the fragment is detached, so this needs an attached
        // fragment.
        getActivity().finish();
    }

    @Override
    public void showNoInternetDialog() {
        // Retry calls loadForm again, with the same presenter.
        AlertDialogHelper.getNoInternetActionDialog(getContext(), () -> presenter.loadForm()).show();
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is attached before loadForm, so the presenter's callbacks have a view.
        presenter.attachView(this);
        presenter.loadForm();
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before onActivityCreated, so every field is set before loadForm can call showForm
        // or showProgress.
        View view = inflater.inflate(R.layout.fragment_artist_name_location, container, false);
        salonNameField = view.findViewById(R.id.et_salon_name);
        phoneField = view.findViewById(R.id.et_phone);
        addressView = view.findViewById(R.id.ev_address);
        progressView = view.findViewById(R.id.progress_view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in onActivityCreated.
        presenter.detachView();
    }
}
