/*
 * Checks the network first, then validates the email; a valid address triggers a reset request
 * through AuthRepository, whose callbacks run on uiScheduler and update the view. The validation
 * result goes to the view for every address that gets past the network check, valid or not.
 */
package app.resetpassword;

import android.annotation.SuppressLint;

import app.data.repository.AuthRepository;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.EmailValidator;
import com.daltavik.core.utils.validators.ErrorValidationHolder;

import io.reactivex.Scheduler;

public class ResetPasswordPresenterImpl extends BasePresenter<ResetPasswordView> implements ResetPasswordPresenter {

    public AuthRepository authService;
    public ErrorValidationHolder validationHolder;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler uiScheduler;

    public ResetPasswordPresenterImpl(
            AuthRepository authService,
            ErrorValidationHolder validationHolder,
            NetworkConnectionWrapper networkConnection,
            Scheduler uiScheduler) {
        this.authService = authService;
        this.validationHolder = validationHolder;
        this.networkConnection = networkConnection;
        this.uiScheduler = uiScheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void resetPassword(String email) {
        // With no network the method returns at once, so no validation result is shown either.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }
        EmailValidator emailValidator = new EmailValidator(validationHolder);
        boolean isValid = emailValidator.isValid(email);
        if (isValid) {
            // Observable-style subscription: onSubscribe shows loading, onNext reports the
            // outcome, and onError or onComplete hides loading.
            authService.requestPasswordReset(email)
                    .observeOn(uiScheduler)
                    .subscribe((resp) -> {
                        // Callbacks arriving after the view has detached skip all view calls.
                        if (getView() != null) {
                            // A null message means success; any other message is shown to the user
                            // as an error.
                            if (resp.getMessage() == null) {
                                getView().showResetSuccess();
                            } else {
                                getView().showErrorMessage(resp.getMessage());
                            }
                        }
                    }, (throwable) -> {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showResetFailed();
                        }
                    }, () -> {
                        // After a successful response, loading is hidden here, on completion, not
                        // in the onNext handler.
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }, (sub) -> {
                        // Runs when the subscription starts, before any response, so the loading
                        // indicator appears first.
                        getView().showLoading();
                    });
        }
        // Runs right after subscribing, without waiting for the response, and also for invalid
        // input so the error text is shown.
        getView().showEmailValidation(isValid, emailValidator.getError());
    }
}
