/*
 * Display call the role selection presenter uses to pick the title.
 */
package app.signup.role;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface RoleSelectView extends DaltavikPresentationContract.DaltavikView {

    void showSignUpTitle(boolean isNewLabel);
}
