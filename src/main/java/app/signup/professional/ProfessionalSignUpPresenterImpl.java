/*
 * Validates the sign-up form, submits it through the gateway and routes the result to the view.
 * submitSignUp checks connectivity and runs one validator per field against the shared error
 * holder. It sends the form only when every check passes, and in both cases hands all field errors
 * to the view. handleSignUpResult either shows an error or, on success, logs analytics, opens the
 * main screen and any follow-up screens the result flags, runs the education flow stored in
 * UserPreferences and clears the referral. Facebook data set before loadInitialData pre-fills the
 * form and supplies the id sent with the request.
 */
package app.signup.professional;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import tracking.events.AppointmentAnalytics;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.EmailValidator;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.NameValidator;
import com.daltavik.core.utils.validators.PasswordValidator;
import com.daltavik.core.utils.validators.PhoneValidator;
import com.daltavik.core.utils.validators.StreetValidator;
import com.daltavik.core.utils.validators.ZipValidator;

import analytics.event.AnalyticsDispatcher;
import analytics.event.AnalyticsEvent;
import app.appointments.gateway.AppointmentGateway;
import app.data.PreferencesStorage;
import app.data.UserPreferences;
import app.ui.model.profile.FacebookData;
import app.ui.model.profile.RecommendationsData;
import app.ui.model.profile.SignUpForm;
import app.ui.model.profile.ValidationErrors;

import common.util.ViewUtils;

import io.reactivex.Scheduler;

public class ProfessionalSignUpPresenterImpl extends BasePresenter
    implements ProfessionalSignUpPresenter {

  public AppointmentGateway signUpService;
  public Scheduler scheduler;
  public NetworkConnectionWrapper networkConnection;
  public ErrorValidationHolder errorHolder;
  public AnalyticsDispatcher analytics;
  public PreferencesStorage userSession;
  public UserPreferences professionalSession;
  /**
   * Null unless the fragment had Facebook arguments. When set, it pre-fills the form and its id
   * goes with the request.
   */
  public FacebookData facebookData;

  public ProfessionalSignUpPresenterImpl(AppointmentGateway signUpService,
      ErrorValidationHolder errorHolder, NetworkConnectionWrapper networkConnection,
      Scheduler scheduler, AnalyticsDispatcher analytics, PreferencesStorage userSession,
      UserPreferences professionalSession) {
    this.networkConnection = networkConnection;
    this.errorHolder = errorHolder;
    this.signUpService = signUpService;
    this.scheduler = scheduler;
    this.analytics = analytics;
    this.userSession = userSession;
    this.professionalSession = professionalSession;
  }

  @Override
  public void loadInitialData() {
    // Needs setFacebookData called first and a view attached, because getView() is used here
    // without a null check.
    if (facebookData != null) {
      ((ProfessionalSignUpView) getView()).setEmail(facebookData.email);
      ((ProfessionalSignUpView) getView()).setFirstName(facebookData.firstName);
      ((ProfessionalSignUpView) getView()).setLastName(facebookData.lastName);
    }
  }

  @Override
  public void setFacebookData(FacebookData facebookData) {
    this.facebookData = facebookData;
  }

  @Override
  @SuppressLint("CheckResult")
  public void submitSignUp(SignUpForm data) {
    // Without network the method returns before any validation, so showValidationErrors is not
    // called and earlier field errors stay on screen.
    if (!networkConnection.isNetworkAvailable()) {
      if (getView() != null) ((ProfessionalSignUpView) getView()).showNoInternet();
      return;
    }

    // Each validator shares the error holder and keeps its own error. The errors are read after
    // the request is started, to fill ValidationErrors.
    EmailValidator emailMailValidator = new EmailValidator(errorHolder);
    boolean emailValid = emailMailValidator.isValid(data.email);

    PasswordValidator passwordValidator = new PasswordValidator(errorHolder);
    boolean passwordValid = passwordValidator.isValid(data.password);

    NameValidator firstNameValidator = new NameValidator(errorHolder);
    boolean firstNameValid = firstNameValidator.isValid(data.firstName);

    NameValidator lastNameValidator = new NameValidator(errorHolder);
    boolean lastNameValid = lastNameValidator.isValid(data.lastName);

    // The salon or business name goes through the same name validator as the first and last names.
    NameValidator salonNameValidator = new NameValidator(errorHolder);
    boolean salonNameValid = salonNameValidator.isValid(data.salonName);

    StreetValidator addressValidator = new StreetValidator(errorHolder);
    boolean addressValid = addressValidator.isValid(data.address);

    ZipValidator zipValidator = new ZipValidator(errorHolder);
    // Zip is checked only when an address was entered. With an empty or null address, zipValid is
    // true and zipValidator.isValid is never called.
    boolean zipValid =
        TextUtils.isEmpty(data.address) || zipValidator.isValid(data.zip);

    PhoneValidator phoneValidator = new PhoneValidator(errorHolder);
    boolean phoneValid = phoneValidator.isValid(data.phone);

    // All eight checks must pass before the request is sent; otherwise the view only scrolls.
    if (emailValid && passwordValid && firstNameValid && lastNameValid && salonNameValid && addressValid
        && zipValid && phoneValid) {
      // Sends the form with the Facebook id when there is Facebook data, or an empty id otherwise,
      // and delivers results on the injected scheduler.
      signUpService
          .loadAppointments(data, facebookData == null ? "": facebookData.id)
          .observeOn(scheduler)
          .subscribe(recommendationsData -> handleSignUpResult(data, recommendationsData), throwable -> {
            // onSubscribe shows progress and the success callback handles the result. The error
            // and completion callbacks both hide progress, and the error callback also shows a
            // generic failure.
            if (getView() != null) {
              ((ProfessionalSignUpView) getView()).showSomethingWrong();
              ((ProfessionalSignUpView) getView()).hideProgress();
            }
          }, () -> {
            if (getView() != null) ((ProfessionalSignUpView) getView()).hideProgress();
          }, disposable -> ((ProfessionalSignUpView) getView()).showProgress());
    } else {
      ((ProfessionalSignUpView) getView()).scrollToFirstError();
    }

    // Runs on both paths. After a form passes validation the view still gets these errors with
    // every flag false, which clears the field errors it shows.
    ValidationErrors validationErrors = new ValidationErrors();
    validationErrors.emailInvalid = !emailValid;
    validationErrors.emailMessage= emailMailValidator.getError();
    validationErrors.passwordInvalid = !passwordValid;
    validationErrors.passwordMessage = passwordValidator.getError();
    validationErrors.firstNameInvalid = !firstNameValid;
    validationErrors.firstNameMessage = firstNameValidator.getError();
    validationErrors.lastNameInvalid = !lastNameValid;
    validationErrors.lastNameMessage = lastNameValidator.getError();
    validationErrors.salonNameInvalid = !salonNameValid;
    validationErrors.salonNameMessage = salonNameValidator.getError();
    // Address and zip carry only messages, which the view passes to the address form.
    validationErrors.addressMessage= addressValidator.getError();
    validationErrors.phoneInvalid = !phoneValid;
    validationErrors.phoneMessage = phoneValidator.getError();
    validationErrors.zipMessage = zipValidator.getError();
    ((ProfessionalSignUpView) getView()).showValidationErrors(validationErrors);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attachView(DaltavikPresentationContract.DaltavikView view) {
    super.attachView((ProfessionalSignUpView) view);
    // Logged on every attach, so it is logged again when the fragment recreates its view and
    // attaches again.
    analytics.dispatch(new AnalyticsEvent("signup_start_pro_a"));
  }

  /**
   * Takes the form so the success event can name its user type. Results that arrive after the view
   * is detached are ignored.
   */
  public void handleSignUpResult(SignUpForm data, RecommendationsData recommendationsData) throws Exception {
    if (getView() != null) {
      // An error result, or one without a profile, counts as failure. The message shown comes
      // from the errorMessage field unless the app is unavailable.
      if (recommendationsData.hasError || recommendationsData.profile == null) {
        if (recommendationsData.serverError) {
          ((ProfessionalSignUpView) getView()).showAppNotAvailable();
        } else {
          ((ProfessionalSignUpView) getView()).showErrorMessage(recommendationsData.errorMessage);
        }
      } else {
        // The event name is "signup_end_", then the user-type name, then "_a".
        analytics.dispatch(new AnalyticsEvent(
            ViewUtils.newBuilder("signup_end_")
                .append(AppointmentAnalytics.userTypeName(data.userType))
                .append("_a")
                .toString()));
        // portianka opens the main screen without the showProfile and profileChanging flags;
        // otherwise both flags are set.
        if (recommendationsData.portianka) {
          ((ProfessionalSignUpView) getView()).openProfessionalMainDirect();
        } else {
          ((ProfessionalSignUpView) getView()).openProfessionalMain();
        }
        // The book, client and pro flags are checked independently, so each true flag starts one
        // more screen after the main one.
        if (recommendationsData.book) {
          ((ProfessionalSignUpView) getView()).openClientBook(recommendationsData);
        }
        if (recommendationsData.clientRecommendationFlow) {
          ((ProfessionalSignUpView) getView()).openClientShipping(recommendationsData);
        }
        if (recommendationsData.proRecommendationFlow) {
          ((ProfessionalSignUpView) getView()).openProShipping(recommendationsData);
        }

        if (recommendationsData.educationFlowActive) {
          if (getView() != null) {
            ((ProfessionalSignUpView) getView()).openEducation();
            // A ticket purchase opens the course details and then payment, but only when the
            // stored course id and ticket count are both non-zero.
            if (professionalSession.isEducationBuyTicket()) {
              if (professionalSession.getEducationCourseId() != 0L && professionalSession.getEducationTicketCount() != 0) {
                ((ProfessionalSignUpView) getView()).openDetails(professionalSession.getEducationCourseId());
                ((ProfessionalSignUpView) getView()).openEducationPayment(professionalSession.getEducationCourseId(), professionalSession.getEducationTicketCount());
              }
            } else if (professionalSession.isEducationAddClass() && professionalSession.getUserProfile().isProfessional()) {
              // Adding a class as a professional: no payment profile and no card opens the
              // warm-up; a payment profile without a card opens get-paid; both open the class form
              // directly. A card without a payment profile opens none of them.
              if (!professionalSession.hasPaymentProfile() && !professionalSession.hasGetPaidCard()) {
                ((ProfessionalSignUpView) getView()).openEducationWarmUp();
                // Records that the class form should be shown; only the warm-up and get-paid
                // branches set it.
                professionalSession.setEducationShowClassForm(true);
              } else if (professionalSession.hasPaymentProfile() && !professionalSession.hasGetPaidCard()) {
                ((ProfessionalSignUpView) getView()).openEducationGetPaid();
                professionalSession.setEducationShowClassForm(true);
              } else if (professionalSession.hasPaymentProfile() && professionalSession.hasGetPaidCard()){
                ((ProfessionalSignUpView) getView()).openClassItem();
              }
            }
            // The stored education flow is cleared after any of the branches above, including when
            // none opened a screen.
            professionalSession.clearEducationFlow();
          }
        }
        // Reached only on a successful result; an error result leaves the referral in place.
        userSession.clearReferral();
      }
    }
  }
}
