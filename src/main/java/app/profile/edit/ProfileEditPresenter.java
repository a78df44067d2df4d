/*
 * Presenter contract for profile editing: load, save, and request storage permission.
 */
package app.profile.edit;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ProfileEditPresenter extends DaltavikPresentationContract.DaltavikPresenter {

    void saveProfile();

    void loadProfile();

    void requestStoragePermission();
}
