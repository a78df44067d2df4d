/*
 * Actions ProfileFragment asks of its presenter: first load, refresh on each resume, and the
 * log-out confirmation callback.
 */
package app.ui.professional.profile;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ProfilePresenter extends DaltavikPresentationContract.DaltavikPresenter<ProfileView> {
    void loadProfile();
    void showPartiallyCompleted();
    void refreshProfile();
}
