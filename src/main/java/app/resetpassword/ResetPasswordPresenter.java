/*
 * Presenter contract bound to ResetPasswordView; its one operation takes the email address to
 * reset.
 */
package app.resetpassword;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ResetPasswordPresenter extends DaltavikPresentationContract.DaltavikPresenter<ResetPasswordView> {

    void resetPassword(String email);
}
