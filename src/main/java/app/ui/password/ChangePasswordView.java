/*
 * Screen-side callbacks the change-password presenter drives: progress, network and mismatch
 * notices, per-field errors and the final result.
 */
package app.ui.password;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ChangePasswordView extends DaltavikPresentationContract.DaltavikView {

    void onPasswordChanged();

    void showPasswordsMismatch();

    void showNoInternet();

    void showProgress();

    void hideProgress();

    /**
     * The presenter passes both the valid flag and the validator's error for each field on every
     * attempt that gets past the mismatch check.
     */
    void showRepeatPasswordError(boolean valid, String error);

    void showNewPasswordError(boolean valid, String error);

    void showErrorMessage(String error);

    void showCurrentPasswordError(boolean valid, String error);
}
