/*
 * Drives the email change screen by checking connectivity, validating input, calling the account
 * source, and reporting back through the view and the Otto bus. Both actions follow the same
 * order. When offline, they show the no-network dialog and return. Otherwise they subscribe to an
 * account call observed on the injected scheduler, where subscribing shows progress and completion
 * or error hides it. An error also posts a CommonErrorEvent and calls onEmailChangeFailed. The
 * subscription's Disposable is not kept, so callbacks can arrive after detach, which is why the
 * result callbacks check the view for null.
 */
package app.account.email;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.EmailValidator;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.PasswordValidator;

import app.booking.CommonErrorEvent;
import app.booking.LinkSentToEmailEvent;
import app.account.repository.AccountSource;

import com.squareup.otto.Bus;

import io.reactivex.Scheduler;

public class EmailChangePresenterImpl extends BasePresenter<EmailChangeView> implements EmailChangePresenter {

    public AccountSource userService;
    public Bus eventBus;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public EmailValidator emailValidator;
    public PasswordValidator passwordValidator;

    public EmailChangePresenterImpl(AccountSource userService, Bus bus,
                                    NetworkConnectionWrapper networkConnection,
                                    ErrorValidationHolder emailErrorHolder,
                                    Scheduler scheduler) {
        this.userService = userService;
        this.eventBus = bus;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
        // Both validators share the one error holder passed in, and getError is read right after
        // each isValid call so the message matches that check.
        this.emailValidator = new EmailValidator(emailErrorHolder);
        this.passwordValidator = new PasswordValidator(emailErrorHolder);
    }

    @Override
    @SuppressLint("CheckResult")
    public void resendVerification() {
        if (!networkConnection.isNetworkAvailable()) {
            this.getView().showNoInternetDialog();
            return;
        }

        // Emits the username, which is passed to showMessage; each result callback re-checks the
        // view because it may have been detached by then.
        userService.observeUsername().observeOn(scheduler).
                subscribe((username) -> {if (this.getView() != null)
                                    this.getView().showMessage(username);
                        },
                        (throwable) -> {
                            if (this.getView() != null) {
                                this.getView().hideProgress();
                                eventBus.post(new CommonErrorEvent());
                                this.getView().onEmailChangeFailed();
                            }
                        },
                        () -> {
                            if (this.getView() != null) {
                                this.getView().hideProgress();
                            }
                        },
                        (disposable) -> {
                            this.getView().showProgress();
                        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void changeEmail(String email, String password) {
        if (!networkConnection.isNetworkAvailable()) {
            this.getView().showNoInternetDialog();
            return;
        }

        // The email must be non-null; trimming first means surrounding spaces neither fail
        // validation nor reach the account call.
        email = email.trim();

        // Both fields are validated and pushed to the view before the combined check, so each
        // shows its own state even when the other fails.
        boolean emailIsValid = emailValidator.isValid(email);
        getView().setEmailValidation(emailIsValid, emailValidator.getError());
        boolean passwordIsValid = passwordValidator.isValid(password);
        getView().setPasswordValidation(passwordIsValid, passwordValidator.getError());

        if (emailIsValid && passwordIsValid){
            userService.changeEmail(email, password).observeOn(scheduler).
                    subscribe((res) -> {
                        if(this.getView() != null) {
                            // A delivered response may still carry an error flag; then only its
                            // message is shown and no event is posted.
                            if (res.hasError()) {
                                this.getView().showErrorMessage(res.getMessage());
                            } else {
                                eventBus.post(new LinkSentToEmailEvent());
                                this.getView().onEmailChangeFailed();
                            }
                        }
                    },
                    (throwable) -> {
                        if (this.getView() != null) {
                            this.getView().hideProgress();
                            eventBus.post(new CommonErrorEvent());
                            this.getView().onEmailChangeFailed();
                        }
                    },
                    () -> {
                        if (this.getView() != null) {
                            this.getView().hideProgress();
                        }
                    },
                    (disposable) -> {
                        this.getView().showProgress();
                    });
        }
    }
}
