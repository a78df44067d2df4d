/*
 * Screen commands the reset presenter issues for loading, email validation, success, server
 * messages, failure and no network; all return void.
 */
package app.resetpassword;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ResetPasswordView extends DaltavikPresentationContract.DaltavikView {
    void showResetSuccess();

    void showEmailValidation(boolean isValid, String error);

    void showResetFailed();

    void showLoading();

    void hideLoading();

    void showErrorMessage(String message);

    void showNoNetwork();
}
