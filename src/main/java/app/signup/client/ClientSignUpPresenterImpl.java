/*
 * Presenter for client sign-up. It prefills the form from Facebook data, validates the submitted
 * ProfileText, sends it to the gateway and routes the user according to the returned
 * RecommendationsData. submitSignUp checks the network first, runs five validators, starts the
 * request only when all of them pass, and reports the per-field results to the view in both cases.
 * onSignUpSuccess handles the reply: a failure shows an error, while a success sends the end
 * analytics event, opens the main screen and then any booking, education or shipping follow-ups,
 * reading and clearing stored session flags along the way.
 */
package app.signup.client;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.EmailValidator;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.NameValidator;
import com.daltavik.core.utils.validators.PasswordValidator;
import com.daltavik.core.utils.validators.PhoneValidator;

import analytics.event.AnalyticsDispatcher;
import analytics.event.AnalyticsEvent;
import app.appointments.gateway.AppointmentGateway;
import app.data.PreferencesStorage;
import app.data.UserPreferences;
import app.ui.model.profile.FacebookData;
import app.ui.model.profile.ProfileText;
import app.ui.model.profile.RecommendationsData;
import app.ui.model.profile.ToggleSettings;

import io.reactivex.Scheduler;

public class ClientSignUpPresenterImpl extends BasePresenter implements ClientSignUpPresenter {

    public AnalyticsDispatcher analytics;
    public AppointmentGateway signUpService;
    public ErrorValidationHolder errorHolder;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;
    public FacebookData facebookData;
    public PreferencesStorage sessionStore;
    public UserPreferences userSession;

    /**
     * facebookData is not a constructor argument. It stays null until setFacebookData is called,
     * and the request then sends an empty id.
     */
    public ClientSignUpPresenterImpl(AppointmentGateway signUpService,
                                     ErrorValidationHolder errorHolder,
                                     NetworkConnectionWrapper networkConnection,
                                     Scheduler scheduler, AnalyticsDispatcher analytics, PreferencesStorage sessionStore, UserPreferences userSession) {
        this.networkConnection = networkConnection;
        this.errorHolder = errorHolder;
        this.signUpService = signUpService;
        this.scheduler = scheduler;
        this.analytics = analytics;
        this.sessionStore = sessionStore;
        this.userSession = userSession;
    }

    @Override
    public void fillForm() {
        // Without Facebook data the form is left as it is.
        if (facebookData != null) {
            ((ClientSignUpView) getView()).setEmail(facebookData.email);
            ((ClientSignUpView) getView()).setFirstName(facebookData.firstName);
            ((ClientSignUpView) getView()).setLastName(facebookData.lastName);
        }
    }

    @Override
    public void setFacebookData(FacebookData facebookData) {
        this.facebookData = facebookData;
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        // Each attach sends the start event, so attaching again after the view is recreated sends
        // it again.
        super.attachView((ClientSignUpView) view);
        analytics.dispatch(new AnalyticsEvent("signup_start_client_a"));
    }

    @Override
    @SuppressLint("CheckResult")
    public void submitSignUp(ProfileText profileText) {
        // With no network nothing is validated, and errors from an earlier attempt stay on screen
        // unchanged.
        if (!networkConnection.isNetworkAvailable()) {
            ((ClientSignUpView) getView()).showNoInternet();
            return;
        }

        // All five validators share errorHolder. Each result and its getError text are read again
        // below to build the error report.
        EmailValidator emailValidator = new EmailValidator(errorHolder);
        boolean emailValid = emailValidator.isValid(profileText.title);

        PasswordValidator passwordValidator = new PasswordValidator(errorHolder);
        boolean passwordValid = passwordValidator.isValid(profileText.subtitle);

        NameValidator firstNameValidator = new NameValidator(errorHolder);
        boolean firstNameValid = firstNameValidator.isValid(profileText.bio);

        NameValidator lastNameValidator = new NameValidator(errorHolder);
        boolean lastNameValid = lastNameValidator.isValid(profileText.location);

        PhoneValidator phoneValidator = new PhoneValidator(errorHolder);
        boolean phoneValid = phoneValidator.isValid(profileText.website);

        if (emailValid && passwordValid && firstNameValid && lastNameValid && phoneValid) {
            // Runs only when all five validators pass. The Facebook id is sent when it is set.
            // Loading is shown on subscription and hidden on error or completion, and results are
            // observed on the injected scheduler.
            signUpService
                    .loadAppointmentsByClient(profileText, facebookData != null ? facebookData.id : "")
                    .observeOn(scheduler)
                    .subscribe(
                            this::onSignUpSuccess,
                            throwable -> {
                                // Checked because the request can finish after the view has been
                                // detached.
                                if (getView() != null) {
                                    ((ClientSignUpView) getView()).showSomethingWrong();
                                    ((ClientSignUpView) getView()).hideLoading();
                                }

                            }, () -> {
                                // Completion is where loading is hidden after a successful reply,
                                // because onSignUpSuccess does not hide it.
                                if (getView() != null) {
                                    ((ClientSignUpView) getView()).hideLoading();
                                }
                            }, subscription -> ((ClientSignUpView) getView()).showLoading());
        } else {
            ((ClientSignUpView) getView()).scrollToFirstError();
        }

        // Built for both outcomes, so fields that now pass have their old errors cleared. A true
        // flag means the field failed, and the paired string is that validator's error.
        ToggleSettings validationErrors = new ToggleSettings();
        validationErrors.emailEnabled = !emailValid;
        validationErrors.emailAddress = emailValidator.getError();
        validationErrors.smsEnabled = !passwordValid;
        validationErrors.phoneNumber = passwordValidator.getError();
        validationErrors.pushEnabled = !firstNameValid;
        validationErrors.pushToken = firstNameValidator.getError();
        validationErrors.marketingEnabled = !lastNameValid;
        validationErrors.marketingCode = lastNameValidator.getError();
        validationErrors.newsletterEnabled = !phoneValid;
        validationErrors.newsletterEmail = phoneValidator.getError();
        ((ClientSignUpView) getView()).showValidationErrors(validationErrors);
    }

    /**
     * Handles each reply from the gateway and does nothing once the view is detached.
     */
    public void onSignUpSuccess(RecommendationsData mergedAppointment) throws Exception {
        if (getView() == null) {
            return;
        }
        // An error or a missing profile counts as failure. serverError selects the generic "not
        // available" message, and otherwise the errorMessage text is shown as the error.
        if (mergedAppointment.hasError || mergedAppointment.profile == null) {
            if (mergedAppointment.serverError) {
                ((ClientSignUpView) getView()).showNotAvailable();
            } else {
                ((ClientSignUpView) getView()).showErrorMessage(mergedAppointment.errorMessage);
            }
        } else {
            analytics.dispatch(new AnalyticsEvent("signup_end_client_a"));
            ((ClientSignUpView) getView()).showWelcome(mergedAppointment.profile.getFullname());
            // Booking, education and shipping follow-ups are checked independently, so one reply
            // can open several screens after the main one.
            if (mergedAppointment.book) {
                ((ClientSignUpView) getView()).openBooking(mergedAppointment);
            }

            if (mergedAppointment.educationFlowActive && getView() != null) {
                ((ClientSignUpView) getView()).openEducationMain();

                // For a ticket purchase it opens course details and then payment, but only when
                // both the stored course id and the ticket count are non-zero.
                if (userSession.isEducationBuyTicket()) {
                    if (userSession.getEducationCourseId() != 0L && userSession.getEducationTicketCount() != 0) {
                        ((ClientSignUpView) getView()).openEducationDetails(userSession.getEducationCourseId());
                        ((ClientSignUpView) getView()).openEducationPayment(userSession.getEducationCourseId(), userSession.getEducationTicketCount());
                    }

                } else if (userSession.isEducationAddClass() && userSession.getUserProfile().isProfessional()) {
                    // A professional adding a class is routed by payment setup. With neither a
                    // payment profile nor a get-paid card it opens warm-up, with a profile but no
                    // card it opens get-paid, and with both it opens the class form. With a card
                    // but no profile it opens nothing. The first two routes also set the
                    // show-class-form flag.
                    if (!userSession.hasPaymentProfile() && !userSession.hasGetPaidCard()) {
                        ((ClientSignUpView) getView()).openWarmUp();
                        userSession.setEducationShowClassForm(true);
                    } else if (userSession.hasPaymentProfile() && !userSession.hasGetPaidCard()) {
                        ((ClientSignUpView) getView()).openGetPaid();
                        userSession.setEducationShowClassForm(true);
                    } else if (userSession.hasPaymentProfile() && userSession.hasGetPaidCard()) {
                        ((ClientSignUpView) getView()).openClassItem();
                    }
                }

                // The education flags are cleared whichever branch ran.
                userSession.clearEducationFlow();
            }

            if (mergedAppointment.clientRecommendationFlow) {
                ((ClientSignUpView) getView()).openShipping(mergedAppointment);
            }
            // The stored referral is cleared only after a successful sign-up.
            sessionStore.clearReferral();
        }

    }
}
