/*
 * Loads a salon's address form through AddressInteractor, and validates and saves it. The four
 * validators are built once in the constructor and reused on every save, all sharing
 * validationHolder. Failures are written into ReservationRequest fields that the fragment reads:
 * urgent and message for the name, confirmed and phone for the phone, email for the street and
 * city for the zip. On success the server's full address and address replace the submitted ones,
 * the form is redrawn, AddressSavedEvent is posted and the screen closes.
 */
package app.ui.salon.address.form;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.ui.viewModels.common.ProfessionalAddressViewModel;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.PhoneValidator;
import com.daltavik.core.utils.validators.SalonNameValidator;
import com.daltavik.core.utils.validators.StreetValidator;
import com.daltavik.core.utils.validators.ZipValidator;

import app.booking.AddressSavedEvent;
import app.booking.CommonErrorEvent;
import app.booking.model.ReservationRequest;
import app.professional.profile.AddressInteractor;
import com.squareup.otto.Bus;
import io.reactivex.Scheduler;

public class SalonNameFormPresenterImpl extends BasePresenter<SalonNameFormView>
        implements SalonNameFormPresenter {

    public AddressInteractor repository;
    public Bus eventBus;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;
    public SalonNameValidator nameValidator;
    public PhoneValidator phoneValidator;
    public StreetValidator streetValidator;
    public ZipValidator zipValidator;

    public SalonNameFormPresenterImpl(AddressInteractor profileRepository,
                                      Bus eventBus,
                                      NetworkConnectionWrapper networkConnectionWrapper,
                                      ErrorValidationHolder validationHolder,
                                      Scheduler scheduler) {

        repository = profileRepository;
        this.eventBus = eventBus;
        this.networkConnection = networkConnectionWrapper;
        this.scheduler = scheduler;
        this.nameValidator = new SalonNameValidator(validationHolder);
        this.phoneValidator = new PhoneValidator(validationHolder);
        this.streetValidator = new StreetValidator(validationHolder);
        this.zipValidator = new ZipValidator(validationHolder);
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadForm() {

        // When offline, the view shows a no-internet dialog whose retry calls loadForm again, and
        // no request is made.
        if(!networkConnection.isNetworkAvailable()){
            getView().showNoInternetDialog();
            return;
        }

        // Subscribe callbacks: next renders with a full refresh, error posts CommonErrorEvent and
        // closes, complete hides progress, and subscribe shows progress.
        repository.loadAddress().observeOn(scheduler)
                .subscribe(result -> {
                    if(getView() != null) {
                        getView().showForm(result, true);
                    }
                }, throwable -> {
                    if(getView() != null) {
                        getView().hideProgress();
                        eventBus.post(new CommonErrorEvent());
                        getView().closeScreen();
                    }
                }, () -> {
                    if(getView() != null) {
                        getView().hideProgress();
                    }
                }, disposable -> {
                        getView().showProgress();
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void saveForm(ReservationRequest formModel) {

        if(!networkConnection.isNetworkAvailable()){
            getView().showNoInternetDialog();
            return;
        }

        // The name and street are trimmed, and the phone loses hyphens, parentheses, whitespace
        // and plus signs, so "(555) 123-4567" becomes "5551234567".
        formModel.firstName = formModel.firstName.trim();
        formModel.lastName = formModel.lastName.replaceAll("[-()\\s+]", "");
        formModel.address.setAddressStr(formModel.address.getAddressStr().trim());

        boolean nameValid = nameValidator.isValid(formModel.firstName);
        boolean phoneValid = phoneValidator.isValid(formModel.lastName);
        boolean streetValid = streetValidator.isValid(formModel.address.getAddressStr());
        // The zip is read from zipCode, not from address. It is copied into address only at the
        // steps below.
        boolean zipValid = zipValidator.isValid(formModel.zipCode);

        if(!nameValid || !phoneValid || !streetValid || !zipValid) {

            // All error fields are overwritten on every failed save, so a field that now passes
            // gets its flag cleared.
            formModel.urgent = !nameValid;
            formModel.message = nameValidator.getError();
            formModel.confirmed = !phoneValid;
            formModel.phone = phoneValidator.getError();
            formModel.email = streetValidator.getError();
            formModel.city = zipValidator.getError();

            // The typed zip is kept in address only when it is non-empty. An empty zipCode leaves
            // the address's previous zip as it was.
            if (!TextUtils.isEmpty(formModel.zipCode)) {
                formModel.address.setZip(formModel.zipCode);
            }

            // A partial refresh keeps the user's address edits on screen while the errors are
            // shown.
            getView().showForm(formModel, false);

            return;
        }

        // Once every check passes, zipCode is copied into address before the request.
        formModel.address.setZip(formModel.zipCode);

        repository.updateAddress(formModel).observeOn(scheduler)
                .subscribe(result ->  {
                    handleSaveResult(formModel, result);
                }, throwable -> {
                    if(getView() != null){
                        getView().hideProgress();
                        eventBus.post(new CommonErrorEvent());
                        getView().closeScreen();
                    }
                }, () -> {
                        if(getView() != null){
                            getView().hideProgress();
                    }
                }, disposable -> {
                        getView().showProgress();
                });
    }

    /**
     * Declared to throw Exception, which the RxJava Consumer lambda calling it allows.
     */
    public void handleSaveResult(ReservationRequest formModel, ProfessionalAddressViewModel result) throws Exception {

        if(getView() != null) {
            // A server-reported error shows its message and returns, with no event and no close.
            if (result.getError().hasError()) {
                getView().showErrorMessage(result.getError().getMessage());
                return;
            }

            // The server's formatted full address and address replace the submitted ones before
            // the final partial redraw.
            formModel.notes = result.getFullAddress();
            formModel.address = result.getAddress();

            getView().showForm(formModel, false);

            eventBus.post(new AddressSavedEvent());
            getView().closeScreen();
        }
    }
}
