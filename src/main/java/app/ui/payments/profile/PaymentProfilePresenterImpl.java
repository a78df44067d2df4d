/*
 * Presenter for the payment profile form: it loads the profile model, binds it to the view,
 * validates every field on submit and saves the model, looks up address suggestions and place
 * details, checks a verification text, and handles storage permission prompts. Loading, submitting
 * and verification first check connectivity, show progress when the subscription starts, and
 * observe results on mainScheduler. Result callbacks re-check getView() because a response can
 * arrive after the view detaches. submitPaymentProfile and loadAddressDetails read and change the
 * viewModel that loadPaymentProfile fills, so they expect a loaded model. attachView and
 * detachView pair event bus registration with temp-folder cleanup.
 */
package app.ui.payments.profile;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.entities.google.GooglePlaceDetails;
import com.daltavik.core.entities.payments.Account;
import com.daltavik.core.ui.permissions.PermissionsRationaleResolver;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;
import com.daltavik.core.utils.DateTimeUtils;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.BusinessTaxIdValidator;
import com.daltavik.core.utils.validators.BusinessWebsiteValidator;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.NameValidator;
import com.daltavik.core.utils.validators.SSNValidator;
import com.daltavik.core.utils.validators.SalonNameValidator;
import com.daltavik.core.utils.validators.SsnLastNumbersValidator;
import com.daltavik.core.utils.validators.StreetValidator;
import com.daltavik.core.utils.validators.ZipValidator;

import app.payments.PaymentProfileInteractor;
import app.model.PermissionRationale;
import app.data.TempImageManager;
import app.data.UserPreferences;
import app.ui.callback.TextCallback;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Scheduler;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PaymentProfilePresenterImpl extends BasePresenter<PaymentProfileView> implements PaymentProfilePresenter, TextCallback {
    public RxPermissions permissions;
    public PermissionsRationaleResolver rationaleResolver;
    public Bus eventBus;
    /**
     * Its clearTempFolder is called on detach and after a successful account check.
     */
    public TempImageManager disposables;
    public UserPreferences userSession;

    /**
     * Holds the scheduler passed in as ioScheduler; every result callback in this class observes
     * on it.
     */
    public Scheduler mainScheduler;
    public NetworkConnectionWrapper networkConnection;
    public PaymentProfileInteractor profileRepository;

    /**
     * Form model shared by all flows; submit and the address lookup change this same instance in
     * place.
     */
    public PaymentProfileViewModel viewModel;

    /**
     * Each validator is built on the injected errorHolder, and each one's isValid runs before its
     * getError is read.
     */
    public NameValidator firstNameValidator;
    public NameValidator lastNameValidator;
    public SalonNameValidator salonNameValidator;
    public SsnLastNumbersValidator ssnLastNumbersValidator;
    public BusinessWebsiteValidator businessWebsiteValidator;
    public StreetValidator streetValidator;
    public ZipValidator zipValidator;
    public SSNValidator ssnValidator;
    public BusinessTaxIdValidator businessTaxIdValidator;

    public PaymentProfilePresenterImpl(PaymentProfileInteractor profileRepository,
                                       NetworkConnectionWrapper networkConnection,
                                       ErrorValidationHolder errorHolder,
                                       RxPermissions permissions,
                                       PermissionsRationaleResolver rationaleResolver,
                                       Bus eventBus,
                                       TempImageManager disposables,
                                       UserPreferences userSession,
                                       Scheduler ioScheduler) {
        this.profileRepository = profileRepository;
        this.networkConnection = networkConnection;
        this.permissions = permissions;
        this.rationaleResolver = rationaleResolver;
        this.eventBus = eventBus;
        this.mainScheduler = ioScheduler;
        this.disposables = disposables;
        this.userSession = userSession;

        this.firstNameValidator = new NameValidator(errorHolder);
        this.lastNameValidator = new NameValidator(errorHolder);
        this.salonNameValidator = new SalonNameValidator(errorHolder);
        this.businessTaxIdValidator = new BusinessTaxIdValidator(errorHolder);
        this.ssnLastNumbersValidator = new SsnLastNumbersValidator(errorHolder);
        this.businessWebsiteValidator = new BusinessWebsiteValidator(errorHolder);
        this.streetValidator = new StreetValidator(errorHolder);
        this.zipValidator = new ZipValidator(errorHolder);
        this.ssnValidator = new SSNValidator(errorHolder);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadPaymentProfile() {
        // Without a connection the view gets the no-connection message and no request is made.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoConnection();
            return;
        }

        profileRepository.loadPaymentProfile()
                .observeOn(mainScheduler)
                .subscribe(viewModel -> {
                    // The view may have detached while the request ran; all updates are skipped
                    // then.
                    if (getView() != null) {
                        this.viewModel = viewModel;
                        // A default URL, a fixed prefix plus the user's profile URL, is filled in
                        // only in edit mode when no URL is saved, so review mode shows the stored
                        // value unchanged.
                        if (!this.viewModel.showFormReviewMode() && TextUtils.isEmpty(this.viewModel.getBusinessUrl())) {
                            this.viewModel.setBusinessUrl(new StringBuilder("https://www.app.example/promo/").append(userSession.getUserProfile().getProfileUrl()).toString());
                        }

                        // Passes this presenter as the TextCallback, so verification text entered
                        // in the view comes back through onTextChosen.
                        getView().bindViewModel(this.viewModel, PaymentProfilePresenterImpl.this);


                        // Review mode shows the legal document section when an SSN or a legal
                        // document is needed; edit mode instead checks the prefilled website and
                        // SSN right away so their errors show before the first submit.
                        if (viewModel.showFormReviewMode()) {
                            getView().showReviewMode();
                            getView().showLegalDocumentSection(this.viewModel.isNeedSsn() || this.viewModel.isNeedLegalDocument());
                        } else {
                            if (this.viewModel.isNeedBusinessWebsite()) {
                                boolean isValidSite = businessWebsiteValidator.isValid(this.viewModel.getBusinessUrl());
                                getView().showBusinessWebsiteError(isValidSite, businessWebsiteValidator.getError());
                            }
                            if (this.viewModel.isNeedSsn()) {
                                boolean isValidSsn = ssnValidator.isValid(this.viewModel.getSsn());
                                getView().showSsnError(isValidSsn, ssnValidator.getError());
                            }
                        }
                    }
                }, throwable -> {
                    // Progress is hidden here because the completion callback does not run after
                    // an error.
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showGenericError();
                    }
                }, () -> {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }, disposable -> {
                    // Runs when the subscription starts, so progress appears before any result.
                    getView().showProgress();
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void submitPaymentProfile() {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoConnection();
            return;
        }

        boolean isFirstNameValid;
        boolean isLastNameValid;
        boolean isDateOfBirthValid;
        boolean isAgeValid;

        boolean isValidSsnLastNumbers;
        boolean isBusinessSiteValid;
        boolean isStreetValid;
        boolean isZipValid;

        // These flags start valid so they block submission only when their section applies:
        // company type for name and tax ID, isNeedSsn for the SSN.
        boolean isBusinessNameValid = true;
        boolean isBusinessTaxIdValid = true;
        boolean isSsnValid = true;

        // Maps the tab index to the enum constant by ordinal and stores its lowercase name;
        // Locale.ROOT keeps the result the same in every device language. For example, the COMPANY
        // index gives "company" and sets the company flag to true.
        this.viewModel.setBusinessType(Account.BusinessType.values()[getView().getBusinessTypeIndex()].name().toLowerCase(Locale.ROOT));
        this.viewModel.setIsCompanyBusinessType(getView().getBusinessTypeIndex() == Account.BusinessType.COMPANY.ordinal());

        this.viewModel.setFirstName(getView().getFirstName());
        this.viewModel.setLastName(getView().getLastName());
        this.viewModel.setYearOfBirth(getView().getYearOfBirth());
        this.viewModel.setMonthOfBirth(getView().getMonthOfBirth());
        this.viewModel.setDayOfBirth(getView().getDayOfBirth());
        this.viewModel.setSsnLastNumbers(getView().getSsnLastNumbers());

        this.viewModel.setBusinessUrl(getView().getBusinessUrl());
        this.viewModel.setStreetAddress(getView().getStreetAddress());

        // Business name and tax ID are copied only for the company type; for other types the model
        // keeps whatever it already held.
        if (this.viewModel.isCompanyBusinessType()) {
            this.viewModel.setBusinessName(getView().getBusinessName());
            // Dashes are removed before validation and saving, e.g. "12-34" becomes "1234".
            this.viewModel.setBusinessTaxId(getView().getBusinessTaxId().replaceAll("-", ""));
        }

        if (this.viewModel.isNeedSsn()) {
            // The SSN is stripped of dashes in the same way and is read only when the model says
            // an SSN is needed.
            this.viewModel.setSsn(getView().getSsn().replaceAll("-", ""));
        }

        // Every validator runs, with no early exit, so all field errors show together in one pass.
        isFirstNameValid = firstNameValidator.isValid(this.viewModel.getFirstName());
        isLastNameValid = lastNameValidator.isValid(this.viewModel.getLastName());
        // A zero day, month or year counts as unset, and the date also fails unless the view
        // reports isConfirmed().
        isDateOfBirthValid = this.viewModel.getDayOfBirth() != 0 && this.viewModel.getMonthOfBirth() != 0 && this.viewModel.getYearOfBirth() != 0 && getView().isConfirmed();
        Calendar dateOfBirthCalendar = Calendar.getInstance();
        dateOfBirthCalendar.set(Calendar.DAY_OF_MONTH, this.viewModel.getDayOfBirth());
        // Calendar months are zero-based, so the 1-based month from the view is shifted down;
        // month 3 becomes index 2, which is March.
        dateOfBirthCalendar.set(Calendar.MONTH, this.viewModel.getMonthOfBirth() - 1);
        dateOfBirthCalendar.set(Calendar.YEAR, this.viewModel.getYearOfBirth());
        // Strictly greater than 13: a computed age of 13 fails and shows the underage error, while
        // 14 passes.
        isAgeValid = DateTimeUtils.getUserAge(dateOfBirthCalendar) > 13;
        isValidSsnLastNumbers = ssnLastNumbersValidator.isValid(this.viewModel.getSsnLastNumbers());
        isBusinessSiteValid = businessWebsiteValidator.isValid(this.viewModel.getBusinessUrl());
        isStreetValid = streetValidator.isValid(this.viewModel.getStreetAddress());
        // Zip is not read from the view; it comes from the model, which the loaded profile or
        // loadAddressDetails sets.
        isZipValid = zipValidator.isValid(this.viewModel.getZip());


        getView().showFirstNameError(isFirstNameValid, firstNameValidator.getError());
        getView().showLastNameError(isLastNameValid, lastNameValidator.getError());
        // The date-of-birth error takes no message; being underage is reported separately below.
        getView().showDateOfBirthError(isDateOfBirthValid);

        getView().showSsnLastNumbersError(isValidSsnLastNumbers, ssnLastNumbersValidator.getError());
        getView().showBusinessWebsiteError(isBusinessSiteValid, businessWebsiteValidator.getError());

        getView().showStreetError(isStreetValid, streetValidator.getError());
        getView().showZipError(isZipValid, zipValidator.getError());

        if (!isAgeValid) {
            getView().showUnderageError();
        }

        if (this.viewModel.isCompanyBusinessType()) {
            isBusinessNameValid = salonNameValidator.isValid(this.viewModel.getBusinessName());
            isBusinessTaxIdValid = businessTaxIdValidator.isValid(this.viewModel.getBusinessTaxId());

            getView().showBusinessNameError(isBusinessNameValid, salonNameValidator.getError());
            getView().showBusinessTaxIdError(isBusinessTaxIdValid, businessTaxIdValidator.getError());
        }

        if (this.viewModel.isNeedSsn()) {
            isSsnValid = ssnValidator.isValid(this.viewModel.getSsn());
            getView().showSsnError(isSsnValid, ssnValidator.getError());
        }

        // Submission needs every flag to be true; any single failure leaves the errors on screen
        // and sends nothing.
        boolean isProfileParamsValid = isFirstNameValid && isLastNameValid && isDateOfBirthValid && isAgeValid && isValidSsnLastNumbers
                && isBusinessSiteValid && isStreetValid && isZipValid && isBusinessNameValid && isBusinessTaxIdValid && isSsnValid;
        if (isProfileParamsValid) {
            // Saves the same model instance. BooleanResultConsumer discards the emitted Boolean,
            // and only completion triggers onProfileSubmitted.
            profileRepository.savePaymentProfile(viewModel)
                    .observeOn(mainScheduler)
                    .subscribe(BooleanResultConsumer.instance, throwable -> {
                        if (getView() != null) {
                            getView().hideProgress();
                            getView().showGenericError();
                        }
                    }, () -> {
                        if (getView() != null) {
                            getView().hideProgress();
                            getView().onProfileSubmitted();
                        }
                    }, disposable -> {
                        getView().showProgress();
                    });
        }
    }

    /**
     * Paired with the eventBus.unregister call in detachView.
     */
    @Override
    public void attachView(PaymentProfileView daltavikView) {
        super.attachView(daltavikView);
        // Registering lets the bus deliver PermissionRationale events to onRequestPermissions
        // while a view is attached.
        eventBus.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Temp files are dropped on every detach, not only after a successful verification.
        disposables.clearTempFolder();
        eventBus.unregister(this);
    }

    /**
     * Reached through the TextCallback handed to the view in bindViewModel; the text is sent to
     * checkAccount.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onTextChosen(String verificationText) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoConnection();
            return;
        }

        profileRepository.checkAccount(verificationText)
                .observeOn(mainScheduler)
                .subscribe(isSuccess -> {
                    // Only a true result clears temp files and reports success; a false one leaves
                    // the view as it was apart from hiding progress on completion.
                    if (getView() != null && isSuccess) {
                        disposables.clearTempFolder();
                        getView().showVerificationSuccess();
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().hideProgress();
                        getView().showGenericError();
                    }
                }, () -> {
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }, disposable -> {
                    getView().showProgress();
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadAddressDetails(GooglePlace googlePlace) {
        // Unlike load and submit, there is no connectivity check or progress here, and failures go
        // to showErrorMessage.
        profileRepository.getPlaceDetails(googlePlace.getPlaceId())
                .observeOn(mainScheduler)
                .subscribe((GooglePlaceDetails placeDetails) -> {
                    if (getView() != null) {
                        viewModel.setZip(placeDetails.getPostalCode());
                        viewModel.setCity(placeDetails.getCity());
                        viewModel.setState(placeDetails.getState());
                        getView().showAddressFields(viewModel.getZip(), viewModel.getCity(), viewModel.getState());
                    }
                }, throwable -> {
                    if (getView() != null) {
                        // On failure the address fields are blanked in both the model and the
                        // view, so values from an earlier place are not kept for submission.
                        viewModel.setZip("");
                        viewModel.setCity("");
                        viewModel.setState("");
                        getView().showAddressFields(viewModel.getZip(), viewModel.getCity(), viewModel.getState());
                        getView().showErrorMessage(throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadSuggestedAddresses(String addressQuery) {
        // Each query starts its own request, and its result goes straight to
        // showSuggestedAddresses.
        profileRepository.searchPlaces(addressQuery)
                .observeOn(mainScheduler)
                .subscribe((List<GooglePlace> googlePlaces) -> {
                    if (getView() != null) {
                        getView().showSuggestedAddresses(googlePlaces);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showErrorMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * Bus subscriber for PermissionRationale events; requestStoragePermission also calls it
     * directly with null.
     */
    @Subscribe
    @SuppressLint("CheckResult")
    public void onRequestPermissions(PermissionRationale rationale) {
        // RxPermissions emits true only when both storage permissions are granted, so denying
        // either one shows the denied message; errors go to ThrowableIgnoreConsumer and change
        // nothing.
        permissions.request("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(isGranted -> {
                    if(isGranted) {
                        getView().openDocumentPicker();
                    } else {
                        getView().showStoragePermissionDenied();
                    }
                }, ThrowableIgnoreConsumer.instance);
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestStoragePermission() {
        // When the system says a rationale should be shown, the view shows it instead of
        // requesting; otherwise the request goes straight to onRequestPermissions.
        rationaleResolver.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(isNeedShow -> {
                    if (isNeedShow) {
                        getView().showStoragePermissionRationale();
                    } else {
                        onRequestPermissions(null);
                    }
                });
    }
}
