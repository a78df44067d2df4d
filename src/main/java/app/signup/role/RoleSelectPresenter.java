/*
 * Contract for posting the user type that was picked.
 */
package app.signup.role;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface RoleSelectPresenter
        extends DaltavikPresentationContract.DaltavikPresenter {

    void selectUserType(int userType);
}
