/*
 * Validates the business listing form, sends it as one BusinessRequest and routes the outcome to
 * the view. saveBusiness checks the network, normalises the phone and runs four validators,
 * pushing every result to the view before deciding. Only when all pass does it fill the shared
 * request and subscribe on the injected scheduler. onBusinessSaved handles the server reply: on
 * success it records analytics, clears the stored referral and picks the next screen from a stored
 * flag. Views are cast to BusinessListingView throughout, so only such views can be attached.
 */
package app.business.listing;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import tracking.events.AppointmentAnalytics;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.PhoneValidator;
import com.daltavik.core.utils.validators.SalonNameValidator;
import com.daltavik.core.utils.validators.StreetValidator;
import com.daltavik.core.utils.validators.ZipValidator;

import analytics.event.AnalyticsDispatcher;
import analytics.event.AnalyticsEvent;
import app.account.repository.ErrorRepository;
import app.ui.model.booking.BusinessRequest;
import app.data.PreferencesStorage;

import io.reactivex.Scheduler;

public class BusinessListingPresenterImpl extends BasePresenter
        implements BusinessListingPresenter {

    public ErrorRepository businessService;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;
    public ErrorValidationHolder validationHolder;
    public PreferencesStorage sessionStore;
    public AnalyticsDispatcher analytics;
    /**
     * One request object is reused; every valid submit overwrites all nine of its fields before
     * sending.
     */
    public BusinessRequest businessRequest;

    public BusinessListingPresenterImpl(ErrorRepository businessService,
                                        NetworkConnectionWrapper networkConnection,
                                        ErrorValidationHolder validationHolder,
                                        PreferencesStorage sessionStore,
                                        AnalyticsDispatcher analytics,
                                        Scheduler scheduler) {
        this.businessService = businessService;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
        this.validationHolder = validationHolder;
        this.sessionStore = sessionStore;
        this.analytics = analytics;
        businessRequest = new BusinessRequest();
    }

    @Override
    @SuppressLint("CheckResult")
    public void saveBusiness(int userType, String businessName, String address, String zip, String city, String state, String suite, String phone, String referralCode) {
        if (!networkConnection.isNetworkAvailable()) {
            ((BusinessListingView) this.getView()).showNoInternetDialog();
            return;
        }

        // strip the phone input mask
        phone = phone.replaceAll("[-()\\s+]", "");

        // Validators are built on each call over the shared holder. The phone they check has
        // already had dashes, parentheses, whitespace and plus signs removed, so '(555) 123-4567'
        // becomes '5551234567'.
        SalonNameValidator businessNameValidator = new SalonNameValidator(validationHolder);
        StreetValidator addressValidator = new StreetValidator(validationHolder);
        ZipValidator zipValidator = new ZipValidator(validationHolder);
        PhoneValidator phoneValidator = new PhoneValidator(validationHolder);

        boolean isBusinessNameValid = businessNameValidator.isValid(businessName);
        boolean isAddressValid = addressValidator.isValid(address);
        // The zip is checked only when an address is given: with an empty or null address
        // isZipValid is true whatever the zip, though the address validator still judges the empty
        // address.
        boolean isZipValid = TextUtils.isEmpty(address) || zipValidator.isValid(zip);
        boolean isPhoneValid = phoneValidator.isValid(phone);

        ((BusinessListingView) this.getView()).setBusinessNameValidation(isBusinessNameValid, businessNameValidator.getError());
        ((BusinessListingView) this.getView()).showAddressError(addressValidator.getError());
        ((BusinessListingView) this.getView()).showZipError(zipValidator.getError());
        ((BusinessListingView) this.getView()).setPhoneValidation(isPhoneValid, phoneValidator.getError());

        // All four results reach the view first, so every field shows its state in one pass; city,
        // state, suite and referral code are not validated.
        boolean valid = isBusinessNameValid
                && isAddressValid
                && isZipValid
                && isPhoneValid;

        if (valid) {
            businessRequest.userType = userType;
            businessRequest.businessName = businessName;
            businessRequest.address = address;
            businessRequest.zip = zip;
            businessRequest.city = city;
            businessRequest.state = state;
            businessRequest.suite = suite;
            businessRequest.phone = phone;
            businessRequest.referralCode = referralCode;

            // The reply goes to onBusinessSaved on the scheduler, and a stream error shows the
            // generic error. Progress shows on subscribe and hides on completion or error.
            businessService.getErrorViewModel(businessRequest).observeOn(scheduler).
                    subscribe((response) -> onBusinessSaved(userType, response), (throwable) -> {

                                if (this.getView() != null) {
                                    ((BusinessListingView) this.getView()).showGenericError();
                                    ((BusinessListingView) this.getView()).hideProgress();
                                }
                            },
                            () -> {
                                if (this.getView() != null) {
                                    ((BusinessListingView) this.getView()).hideProgress();
                                }
                            },
                            (disposable) -> {
                                ((BusinessListingView) this.getView()).showProgress();
                            });

        }
    }

    /**
     * Runs after business is saved.
     *
     * @param userType User type.
     */
    public void onBusinessSaved(int userType, ErrorViewModel response) throws Exception {
        // Declared to throw Exception so it can be called from the Consumer lambda. An error
        // carried in the reply only shows its message.
        if (this.getView() != null) {
            if (!response.hasError()) {
                // track event if successful submission
                analytics.dispatch(new AnalyticsEvent("list_your_business_end_" + AppointmentAnalytics.userTypeName(userType) + "_a"));
                // The referral is cleared only after the server accepts the listing, so a failed
                // save keeps it.
                sessionStore.clearReferral();
                // A missing key reads as false, which opens the professional main screen; true
                // goes home instead.
                if(sessionStore.preferences.getBoolean("portianka", false)) {
                    ((BusinessListingView) this.getView()).navigateToHome();
                } else {
                    ((BusinessListingView) this.getView()).openProfessionalMain();
                }
            } else {
                ((BusinessListingView) this.getView()).showErrorMessage(response.getMessage());
            }
        }
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        // The start event name is fixed and is sent on every attach, whatever the user type.
        super.attachView((BusinessListingView) view);
        // track that the screen was opened
        analytics.dispatch(new AnalyticsEvent("list_your_business_start_pro_a"));
    }
}
