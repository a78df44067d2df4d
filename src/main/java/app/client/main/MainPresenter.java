/*
 * Presenter contract for the client main screen: a readiness flag, a profile refresh and two
 * profile status displays.
 */
package app.client.main;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface MainPresenter extends DaltavikPresentationContract.DaltavikPresenter {
    void setReady();

    void refreshProfile();

    void showProfileStatus();

    void updateProfileView();

}
