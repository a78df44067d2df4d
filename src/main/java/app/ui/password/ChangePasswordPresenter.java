/*
 * Presenter contract for changing a password: one call takes the current password and the new one
 * typed twice.
 */
package app.ui.password;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ChangePasswordPresenter extends DaltavikPresentationContract.DaltavikPresenter<ChangePasswordView> {

    void changePassword(String currentPassword, String password, String retypePassword);
}
