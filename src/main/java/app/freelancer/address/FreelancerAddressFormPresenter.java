/*
 * Backs a form that edits a business name, a phone number and a list of addresses, all held in one
 * AddressGroups model. loadAddresses fetches that model through the profile interactor, keeps it
 * in formModel and hands it to the view. removeAddress adds the IDs of removed saved addresses to
 * formModel.addressIds. saveAddresses normalises and validates the header fields and every
 * address, then either writes the errors back and refreshes the view or sends the model for update
 * along with the collected IDs. Both network calls check connectivity first, show loading on
 * subscribe, hide it on completion, and on failure post CommonErrorEvent and close the screen.
 * removeAddress, addAddress and the save path read formModel, so they expect a model already
 * loaded or set by a failed save.
 */
package app.freelancer.address;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.address.Address;
import com.daltavik.core.ui.viewModels.FreelancerAddressViewModel;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.PhoneValidator;
import com.daltavik.core.utils.validators.SalonNameValidator;
import com.daltavik.core.utils.validators.StreetValidator;
import com.daltavik.core.utils.validators.ZipValidator;

import app.booking.CommonErrorEvent;
import app.booking.AddressSavedEvent;
import app.booking.model.AddressGroups;
import app.professional.profile.ProfileInteractor;
import com.squareup.otto.Bus;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class FreelancerAddressFormPresenter extends BasePresenter<AddressView>
        implements AddressPresenter {

    /**
     * Last model handed to the view: set by a successful load, replaced by the submitted model
     * when validation fails, and holding the IDs of removed addresses until the next save.
     */
    public AddressGroups formModel;
    public ProfileInteractor repository;
    public Bus eventBus;
    public NetworkConnectionWrapper networkConnection;
    public ErrorValidationHolder validationHolder;
    /**
     * Results are observed on this scheduler before any view call is made.
     */
    public Scheduler scheduler;

    public FreelancerAddressFormPresenter(ProfileInteractor repository,
                                          Bus eventBus,
                                          NetworkConnectionWrapper networkConnectionWrapper,
                                          ErrorValidationHolder validationHolder,
                                          Scheduler scheduler) {

        this.repository = repository;
        this.eventBus = eventBus;
        this.networkConnection = networkConnectionWrapper;
        this.validationHolder = validationHolder;
        this.scheduler = scheduler;
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadAddresses() {

        // When offline, the view shows its no-internet state and no request is made.
        if(!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // Uses the four-callback subscribe: next stores and shows the model, error reports and
        // closes, complete hides loading, and subscribe shows loading.
        repository.loadProfile()
                .observeOn(scheduler)
                .subscribe(result -> {
                    // The view may have been detached while the request was running; results
                    // arriving after that are dropped.
                    if(getView() != null) {
                        formModel = result;
                        getView().showAddresses(result);
                    }
                }, throwable -> {
                    if(getView() != null) {
                        getView().hideLoading();
                        eventBus.post(new CommonErrorEvent());
                        getView().closeScreen();
                    }
                }, () -> {
                    if(getView() != null) {
                        getView().hideLoading();
                    }
                }, disposable -> {
                    getView().showLoading();
                });
    }

    @Override
    public void removeAddress(FreelancerAddressViewModel addressViewModel) {

        // A null model is ignored, so nothing is recorded.
        if(addressViewModel == null) {
            return;
        }

        // track deleted addresses only for existing ones (to notify back end)
        if(!addressViewModel.isNewAddress()) {
            Long addressId = addressViewModel.getAddress().getAddressID();
            // The list is created on the first removal, so removing one saved address with ID 42
            // leaves addressIds as [42].
            if(formModel.addressIds == null) {
                formModel.addressIds = new ArrayList<>();
            }
            formModel.addressIds.add(addressId);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void saveAddresses(AddressGroups addressGroups) {

        if(!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // The title is trimmed, and hyphens, parentheses, whitespace and plus signs are stripped
        // from the phone. For example, "(555) 123-4567" becomes "5551234567", which undoes the
        // header's input mask.
        addressGroups.title = addressGroups.title.trim();
        addressGroups.subtitle = addressGroups.subtitle.replaceAll("[-()\\s+]", "");

        // New validators are built on every save and share validationHolder.
        SalonNameValidator nameValidator = new SalonNameValidator(validationHolder);
        PhoneValidator phoneValidator = new PhoneValidator(validationHolder);

        boolean nameValid = nameValidator.isValid(addressGroups.title);
        boolean phoneValid = phoneValidator.isValid(addressGroups.subtitle);
        // Stays true only if every address passes its street and zip checks.
        boolean valid = true;

        // Each address gets its own validators and a fresh ErrorData, so errors from one address
        // never reach another.
        for(FreelancerAddressViewModel model : addressGroups.getAllAddresses()) {

            boolean streetValid = true;
            StreetValidator streetValidator = new StreetValidator(validationHolder);
            Address address = model.getAddress();

            FreelancerAddressViewModel.ErrorData errorData = new FreelancerAddressViewModel.ErrorData();

            // On-location addresses skip the street check: streetValid stays true and no street
            // error is set.
            if(!address.isOnLocation()) {
                streetValid = streetValidator.isValid(address.getAddressStr());
                errorData.setHasStreetError(!streetValid);
                errorData.setStreetError(streetValidator.getError());
            }

            // The zip is checked for every address, including on-location ones.
            ZipValidator zipValidator = new ZipValidator(validationHolder);
            boolean zipValid = zipValidator.isValid(address.getZip());

            errorData.setHasZipError(!zipValid);
            errorData.setZipError(zipValidator.getError());

            // ErrorData is attached only to failing addresses. Addresses that pass keep whatever
            // error data they already had.
            if(!streetValid || !zipValid) {
                model.setErrorData(errorData);
                valid = false;
            }
        }

        // Header errors are packed into unrelated-looking fields: selectable and searchQuery hold
        // the name flag and text, and expanded and emptyMessage hold the phone flag and text.
        // FreelancerAddressHeaderView.setViewModel reads back these same four fields.
        if(!nameValid || !phoneValid || !valid) {
            addressGroups.selectable = !nameValid;
            addressGroups.searchQuery = nameValidator.getError();
            addressGroups.expanded = !phoneValid;
            addressGroups.emptyMessage = phoneValidator.getError();

            // The submitted model becomes formModel and the header is redrawn from it. No request
            // is sent.
            formModel = addressGroups;
            getView().refreshHeader(formModel);
            return;
        }

        // IDs of removed saved addresses travel with the update, and an empty list is sent when
        // nothing was removed, so addressIds is never null in the request.
        List<Long> addidtionalIds = formModel.addressIds;

        addressGroups.addressIds = addidtionalIds == null ?
                new ArrayList<>() : addidtionalIds;

        repository.updateProfile(addressGroups)
                .observeOn(scheduler)
                .subscribe(result -> {
                    if(getView() != null) {

                        // A server-reported error is shown and the screen stays open. Only a clean
                        // result posts AddressSavedEvent and closes the screen.
                        if(result.hasError()) {
                            getView().showErrorMessage(result.getMessage());
                        } else {
                            eventBus.post(new AddressSavedEvent());
                            getView().closeScreen();
                        }
                    }
                }, throwable -> {
                    if(getView() != null) {
                        getView().hideLoading();
                        eventBus.post(new CommonErrorEvent());
                        getView().closeScreen();
                    }
                }, () -> {
                    if(getView() != null) {
                        getView().hideLoading();
                    }
                }, disposable -> {
                    getView().showLoading();
                });
    }

    @Override
    public void addAddress() {
        // The new ID is the current address count plus one, so three addresses give ID 4. The new
        // item starts with an empty string.
        int id = formModel.getAllAddresses().size() + 1;
        FreelancerAddressViewModel viewModel = FreelancerAddressViewModel.newAddressViewModel("", id);
        getView().addAddressItem(viewModel);
    }
}
