/*
 * Screen callbacks the email change presenter drives: per-field validation state, messages, the
 * no-network dialog, progress, and the notice sent when a request ends.
 */
package app.account.email;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface EmailChangeView extends DaltavikPresentationContract.DaltavikView {

    void setPasswordValidation(boolean valid, String message);

    void setEmailValidation(boolean valid, String message);

    void showMessage(String message);

    void showErrorMessage(String message);

    void onEmailChangeFailed();

    void showNoInternetDialog();

    void showProgress();

    void hideProgress();
}
