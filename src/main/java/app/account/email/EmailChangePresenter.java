/*
 * Presenter contract for the email screen: resend the verification, or submit a new email with the
 * password.
 */
package app.account.email;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface EmailChangePresenter extends DaltavikPresentationContract.DaltavikPresenter<EmailChangeView> {

    void resendVerification();

    void changeEmail(String email, String password);
}
