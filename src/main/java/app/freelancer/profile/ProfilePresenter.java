/*
 * Presenter contract for loading the user profile into a ProfileView.
 */
package app.freelancer.profile;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ProfilePresenter extends DaltavikPresentationContract.DaltavikPresenter<ProfileView> {
    void loadProfile();
}
