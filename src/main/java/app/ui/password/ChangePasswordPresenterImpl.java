/*
 * Validates a password change and, when it passes, sends it through the repository, reporting
 * every outcome to the attached view. A call first checks the network, then compares the two new
 * passwords, then runs one validator per field and shows each field's result. Only when all three
 * pass does it subscribe to the repository request. Results are delivered on the injected
 * scheduler, and every result callback checks for an attached view before touching it. A
 * successful change is also announced on the event bus.
 */
package app.ui.password;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;
import com.daltavik.core.utils.validators.ErrorValidationHolder;
import com.daltavik.core.utils.validators.PasswordValidator;

import app.account.repository.PasswordRepository;
import app.booking.CommonErrorEvent;
import app.booking.PasswordChangedEvent;
import com.squareup.otto.Bus;

import io.reactivex.Scheduler;

public class ChangePasswordPresenterImpl extends BasePresenter<ChangePasswordView>
        implements ChangePasswordPresenter {

    public Bus eventBus;

    public Scheduler scheduler;

    public PasswordRepository passwordService;
    public NetworkConnectionWrapper networkConnection;
    public PasswordValidator currentPasswordValidator;
    public PasswordValidator newPasswordValidator;
    public PasswordValidator repeatPasswordValidator;

    public ChangePasswordPresenterImpl(PasswordRepository passwordService, Bus eventBus,
                                       NetworkConnectionWrapper networkConnection,
                                       ErrorValidationHolder errorValidationHolder, Scheduler scheduler) {
        this.passwordService = passwordService;
        this.eventBus = eventBus;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;

        // Each field gets its own validator instance, all built on the same error holder.
        currentPasswordValidator = new PasswordValidator(errorValidationHolder);
        newPasswordValidator = new PasswordValidator(errorValidationHolder);
        repeatPasswordValidator = new PasswordValidator(errorValidationHolder);
    }

    @SuppressLint("CheckResult")
    @Override
    public void changePassword(String currentPassword, String password, String retypePassword) {
        if (networkConnection.isNetworkAvailable()) {
            // TextUtils.equals treats two nulls as equal; for "abc" and "abd" this returns early,
            // so no field validator runs and no field errors are shown.
            if (!TextUtils.equals(password, retypePassword)) {
                getView().showPasswordsMismatch();
                return;
            }

            // All three validators run and report before the combined check below, so the view
            // marks every bad field at once instead of only the first.
            boolean currentPasswordIsOk = currentPasswordValidator.isValid(currentPassword);
            getView().showCurrentPasswordError(currentPasswordIsOk, currentPasswordValidator.getError());

            boolean newPasswordIsOk = newPasswordValidator.isValid(password);
            getView().showNewPasswordError(newPasswordIsOk, newPasswordValidator.getError());

            boolean repeatPasswordIsOk = repeatPasswordValidator.isValid(retypePassword);
            getView().showRepeatPasswordError(repeatPasswordIsOk, repeatPasswordValidator.getError());

            if (!currentPasswordIsOk || !newPasswordIsOk || !repeatPasswordIsOk) {
                return;
            }

            passwordService.changePassword(currentPassword, password)
                    .observeOn(scheduler)
                    .subscribe(response -> {
                        if (getView() != null) {
                            // A response can carry an error without failing the stream; its
                            // message goes to the view, and progress is hidden later by the
                            // completion callback.
                            if (response.hasError()) {
                                getView().showErrorMessage(response.getMessage());
                            } else {
                                eventBus.post(new PasswordChangedEvent());
                                getView().onPasswordChanged();
                            }
                        }
                    }, throwable -> {
                        if (getView() != null) {
                            getView().hideProgress();
                            // This path hides progress itself because the completion callback does
                            // not run after a stream error.
                            eventBus.post(new CommonErrorEvent());
                            getView().onPasswordChanged();
                        }
                    }, () -> {
                        if (getView() != null) {
                            getView().hideProgress();
                        }
                    }, disposable -> getView().showProgress());
        } else {
            getView().showNoInternet();
        }
    }
}
