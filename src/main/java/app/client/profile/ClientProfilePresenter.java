/*
 * User actions and lifecycle requests the client profile screen sends to its presenter.
 */
package app.client.profile;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ClientProfilePresenter extends DaltavikPresentationContract.DaltavikPresenter {

    void setFingerprintAuth(boolean enabled);

    void resetProfileState();

    void loadProfile();

    void logOut();

    void refresh();
}
