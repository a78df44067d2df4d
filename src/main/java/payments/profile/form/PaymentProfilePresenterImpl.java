/*
 * Drives the payment-profile form: it loads the profile and address data through the places
 * repository, copies the form fields back into the shared paymentProfile model, validates them and
 * saves the model. paymentProfile is assigned only when loadPaymentProfile succeeds, and
 * loadAddressDetails and submitPaymentProfile then read and write that same object, so the load
 * has to deliver first. Every repository result is observed on the injected UI scheduler and
 * reaches the view through getView(). Attaching the view registers the presenter on the Otto bus
 * so PermissionRationale events reach onRequestPermissions; detaching unregisters it and clears
 * the temporary image folder.
 */
package payments.profile.form;

import android.Manifest;
import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.entities.payments.Account;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.BusinessTaxIdValidator;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.NameValidator;
import com.daltavik.core.utils.validators.SSNValidator;
import com.daltavik.core.utils.validators.SalonNameValidator;
import com.daltavik.core.utils.validators.SsnLastNumbersValidator;
import com.daltavik.core.utils.validators.StreetValidator;
import com.daltavik.core.utils.validators.ZipValidator;

import app.model.PermissionRationale;
import app.data.TempImageManager;
import app.education.dialogs.model.AccountChangedEvent;
import app.education.repository.accounts.GooglePlacesRepository;
import app.ui.callback.TextCallback;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import java.util.Calendar;
import java.util.Locale;

/**
 * Also implements TextCallback: loadPaymentProfile hands this presenter to the view, which reports
 * a chosen text back through onTextChosen.
 */
public class PaymentProfilePresenterImpl extends BasePresenter<PaymentProfileView> implements PaymentProfilePresenter, TextCallback {
    public BusinessTaxIdValidator businessTaxIdValidator;
    public SalonNameValidator businessNameValidator;
    public SSNValidator ssnValidator;
    public Bus eventBus;
    public NetworkConnectionWrapper networkConnection;
    /**
     * First and last name each get their own validator instance because each field's message is
     * read from getError() right after its own isValid() call.
     */
    public NameValidator firstNameValidator;
    public NameValidator lastNameValidator;
    /**
     * Null until loadPaymentProfile delivers a profile; after that it is the single model that
     * address lookups and form submission both update in place.
     */
    public PaymentProfileViewModel paymentProfile;
    public GooglePlacesRepository repository;
    public Scheduler scheduler;
    public SsnLastNumbersValidator ssnLastNumbersValidator;
    public StreetValidator streetValidator;
    public ZipValidator zipValidator;
    public TempImageManager profileSession;
    public PermissionsRationaleResolver rationaleResolver;
    public RxPermissions permissionsChecker;

    /**
     * Stores the injected collaborators and builds one validator per checked field, all sharing
     * the given ErrorValidationHolder; uiScheduler becomes the scheduler every repository
     * subscription observes on.
     */
    public PaymentProfilePresenterImpl(GooglePlacesRepository repository, NetworkConnectionWrapper networkConnection, ErrorValidationHolder errorValidationHolder, RxPermissions permissionsChecker, PermissionsRationaleResolver rationaleResolver, Bus eventBus, Scheduler uiScheduler, TempImageManager profileSession) {
        this.repository = repository;
        this.networkConnection = networkConnection;
        this.permissionsChecker = permissionsChecker;
        this.rationaleResolver = rationaleResolver;
        this.eventBus = eventBus;
        this.scheduler = uiScheduler;
        this.profileSession = profileSession;
        firstNameValidator = new NameValidator(errorValidationHolder);
        lastNameValidator = new NameValidator(errorValidationHolder);
        businessNameValidator = new SalonNameValidator(errorValidationHolder);
        businessTaxIdValidator = new BusinessTaxIdValidator(errorValidationHolder);
        ssnLastNumbersValidator = new SsnLastNumbersValidator(errorValidationHolder);
        streetValidator = new StreetValidator(errorValidationHolder);
        zipValidator = new ZipValidator(errorValidationHolder);
        ssnValidator = new SSNValidator(errorValidationHolder);
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadPaymentProfile() {
        // Without a network the repository is never called and no loading indicator appears; only
        // the no-network error is reported.
        if (networkConnection.isNetworkAvailable()) {
            // The fourth subscribe argument runs when the request is subscribed and shows the
            // loading indicator before any result arrives.
            repository.getPaymentProfile()
                    .observeOn(scheduler)
                    .subscribe(profile -> {
                        // A result that arrives while getView() returns null is dropped, so
                        // paymentProfile stays unassigned in that case.
                        if (getView() != null) {
                            paymentProfile = profile;
                            // Passing this as the TextCallback is how the view later reaches
                            // onTextChosen.
                            getView().showPaymentProfile(profile, this);

                            if (profile.showFormReviewMode()) {
                                getView().showFormReviewMode();
                                // Set only in review mode; for example a profile needing just an
                                // SSN shows the upload area, and it stays hidden only when
                                // website, SSN and legal document are all not needed.
                                getView().setDocumentUploadVisible(profile.isNeedBusinessWebsite() || profile.isNeedSsn() || profile.isNeedLegalDocument());
                            }

                        }

                    }, throwable -> {
                        // Both the error and the completion paths hide the loading indicator shown
                        // at subscription.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showGenericError();
                        }
                    }, () -> {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }, subscription ->
                            getView().showLoading());
        } else {
            getView().showNoNetworkError();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadAddressDetails(GooglePlace address) {
        // Relies on paymentProfile already being loaded; only zip, city and state come from the
        // place details, while the street is read from the view at submit time.
        repository.getPlaceDetails(address.getPlaceId())
                .observeOn(scheduler)
                .subscribe(addressDetails -> {
                            if (getView() != null) {
                                // The model is updated before the view, so the zip later validated
                                // in submitPaymentProfile is the one that was displayed.
                                paymentProfile.setZip(addressDetails.getPostalCode());
                                paymentProfile.setCity(addressDetails.getCity());
                                paymentProfile.setState(addressDetails.getState());
                                getView().showAddressDetails(paymentProfile.getZip(), paymentProfile.getCity(), paymentProfile.getState());
                            }
                        }
                        , throwable -> {
                            if (getView() != null) {
                                // On failure the three fields are blanked instead of keeping
                                // values from an earlier place; the blanks are shown first, then
                                // the error text.
                                paymentProfile.setZip("");
                                paymentProfile.setCity("");
                                paymentProfile.setState("");
                                getView().showAddressDetails(paymentProfile.getZip(), paymentProfile.getCity(), paymentProfile.getState());
                                getView().showErrorMessage(throwable.getMessage());
                            }
                        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadSuggestedAddresses(String query) {
        // Search results and errors go straight to the view; the model is not touched and
        // completion and subscription need no handling.
        repository.searchPlaces(query)
                .observeOn(scheduler)
                .subscribe(googlePlaces -> {
                    if (getView() != null) {
                        getView().showSuggestedAddresses(googlePlaces);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showErrorMessage(throwable.getMessage());
                    }
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    @SuppressLint("CheckResult")
    public void submitPaymentProfile() {
        // Copies the form fields from the view into paymentProfile first, then validates from the
        // model, so an invalid submission still leaves the typed values in the model.
        if (networkConnection.isNetworkAvailable()) {
            // getBusinessTypeIndex must be a valid index into Account.BusinessType.values(); the
            // constant's name is lower-cased with Locale.ROOT so the result does not vary with the
            // device language. Index 1 is what marks a company below.
            paymentProfile.setBusinessType(Account.BusinessType.values()[getView().getBusinessTypeIndex()].name().toLowerCase(Locale.ROOT));
            paymentProfile.setIsCompanyBusinessType(getView().getBusinessTypeIndex() == 1);
            paymentProfile.setFirstName(getView().getFirstName());
            paymentProfile.setLastName(getView().getLastName());
            paymentProfile.setYearOfBirth(getView().getYearOfBirth());
            paymentProfile.setMonthOfBirth(getView().getMonthOfBirth());
            paymentProfile.setDayOfBirth(getView().getDayOfBirth());
            paymentProfile.setSsnLastNumbers(getView().getSsnLastNumbers());
            paymentProfile.setStreetAddress(getView().getStreetAddress());

            // Business name and tax ID are read only for the company type, with dashes stripped
            // from the tax ID: 12-3456789 becomes 123456789.
            if (paymentProfile.isCompanyBusinessType()) {
                paymentProfile.setBusinessName(getView().getBusinessName());
                paymentProfile.setBusinessTaxId(getView().getBusinessTaxId().replaceAll("-", ""));
            }

            // The SSN is read only when the profile needs it, with dashes removed: 123-45-6789
            // becomes 123456789.
            if (paymentProfile.isNeedSsn()) {
                paymentProfile.setSsn(getView().getSsn().replaceAll("-", ""));
            }

            // Every check runs and every result is shown before they are combined, so the user
            // sees all invalid fields at once instead of only the first.
            boolean firstNameValid = firstNameValidator.isValid(paymentProfile.getFirstName());
            boolean lastNameValid = lastNameValidator.isValid(paymentProfile.getLastName());
            // A zero day, month or year counts as unset, and the view must also report that a date
            // was selected.
            boolean dateOfBirthValid = paymentProfile.getDayOfBirth() != 0 && paymentProfile.getMonthOfBirth() != 0 && paymentProfile.getYearOfBirth() != 0 && getView().isDateOfBirthSelected();

            // Calendar.getInstance starts from the current moment, so only the day, month and year
            // fields are replaced.
            Calendar dateOfBirth = Calendar.getInstance();
            dateOfBirth.set(Calendar.DAY_OF_MONTH, paymentProfile.getDayOfBirth());
            // Calendar months are zero-based: a month of birth of 3 (March) is stored as 2.
            dateOfBirth.set(Calendar.MONTH, paymentProfile.getMonthOfBirth() - 1);
            dateOfBirth.set(Calendar.YEAR, paymentProfile.getYearOfBirth());

            // Strictly greater than 13: an age of 13 from DateTimeUtils fails and 14 passes. The
            // age is computed from whatever date fields the model holds, and its error is shown
            // only on failure.
            boolean ageValid = DateTimeUtils.getUserAge(dateOfBirth) > 13;
            boolean ssnLastNumbersValid = ssnLastNumbersValidator.isValid(paymentProfile.getSsnLastNumbers());
            boolean streetValid = streetValidator.isValid(paymentProfile.getStreetAddress());
            // The zip comes from the model, holding the loaded or place-lookup value, not from a
            // view getter.
            boolean zipValid = zipValidator.isValid(paymentProfile.getZip());

            getView().showFirstNameError(firstNameValid, firstNameValidator.getError());
            getView().showLastNameError(lastNameValid, lastNameValidator.getError());
            getView().showDateOfBirthError(dateOfBirthValid);
            getView().showSsnLastNumbersError(ssnLastNumbersValid, ssnLastNumbersValidator.getError());
            getView().showStreetAddressError(streetValid, streetValidator.getError());
            getView().showZipError(zipValid, zipValidator.getError());

            if (!ageValid) {
                getView().showAgeRestrictionError();
            }

            // Checks that do not apply default to true so they cannot block isFormValid.
            boolean salonNameValid = true;
            boolean taxIdValid = true;
            boolean ssnValid = true;

            if (paymentProfile.isCompanyBusinessType()) {
                salonNameValid = businessNameValidator.isValid(paymentProfile.getBusinessName());
                taxIdValid = businessTaxIdValidator.isValid(paymentProfile.getBusinessTaxId());

                getView().showBusinessNameError(salonNameValid, businessNameValidator.getError());
                getView().showBusinessTaxIdError(taxIdValid, businessTaxIdValidator.getError());
            }

            if (paymentProfile.isNeedSsn()) {
                ssnValid = ssnValidator.isValid(paymentProfile.getSsn());

                getView().showSsnError(ssnValid, ssnValidator.getError());
            }

            // All ten flags must hold; a single false skips the save, leaving only the errors
            // already shown.
            boolean isFormValid = firstNameValid && lastNameValid && dateOfBirthValid && ageValid && ssnLastNumbersValid && streetValid && zipValid && salonNameValid && taxIdValid && ssnValid;

            // The braceless if covers the whole save chain. The Boolean emitted by
            // savePaymentProfile is ignored; success is shown only on completion, and the loading
            // indicator appears when the save is subscribed.
            if (isFormValid)
                repository.savePaymentProfile(paymentProfile)
                        .observeOn(scheduler)
                        .subscribe(IgnoreBooleanConsumer.INSTANCE, throwable -> {
                                    if (getView() != null) {
                                        getView().hideLoading();
                                        getView().showGenericError();
                                    }
                                }, () -> {
                                    if (getView() != null) {
                                        getView().hideLoading();
                                        getView().showSubmitSuccess();
                                    }
                                }, subscription ->
                                        getView().showLoading());
        } else {
            getView().showNoNetworkError();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onTextChosen(String accountId) {
        // Called by the view through the TextCallback handed over in loadPaymentProfile; the
        // chosen text is passed to isValidPlace.
        if (networkConnection.isNetworkAvailable()) {
            repository.isValidPlace(accountId)
                    .observeOn(scheduler)
                    .subscribe(next -> {
                        // Only a true result acts: it clears the temporary image folder, shows the
                        // added and success messages, and posts AccountChangedEvent on the bus. A
                        // false result leaves only the completion path hiding the loader.
                        if (getView() != null && next) {
                            profileSession.clearTempFolder();
                            getView().showBankAccountAdded();
                            getView().showSubmitSuccess();
                            eventBus.post(new AccountChangedEvent());
                        }
                    }, throwable -> {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showGenericError();
                        }
                    }, () -> {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }, subscription ->
                            getView().showLoading());
        } else {
            getView().showNoNetworkError();
        }
    }

    @Override
    public void attachView(PaymentProfileView view) {
        // super.attachView runs before registering so the view is set by the time a bus event
        // calls getView().
        super.attachView(view);
        eventBus.register(this);
    }

    @Override
    public void detachView() {
        // Unregistering stops PermissionRationale events from reaching the presenter once the view
        // is gone; the temporary images are discarded on leaving the screen as well.
        super.detachView();
        profileSession.clearTempFolder();
        eventBus.unregister(this);
    }

    /**
     * Receives PermissionRationale events from the Otto bus while registered; the event is never
     * read, which is why checkStoragePermissions can call this directly with null.
     */
    @Subscribe
    @SuppressLint("CheckResult")
    public void onRequestPermissions(PermissionRationale event) {
        // Requests read and write external storage together and shows granted or denied from the
        // single Boolean emitted; errors are swallowed by IgnoreThrowableConsumer.
        permissionsChecker.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        getView().showStoragePermissionGranted();
                    } else {
                        getView().showStoragePermissionDenied();
                    }
                }, IgnoreThrowableConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @SuppressLint("CheckResult")
    @Override
    public void checkStoragePermissions() {
        // A true result means a rationale should be shown first, so the view displays it;
        // otherwise the permission request starts at once.
        rationaleResolver.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        getView().showStoragePermissionRationale();
                    } else {
                        onRequestPermissions(null);
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
