/*
 * Presenter contract for the redirect screen; calling showNoInternetDialog starts the check that
 * picks which profile the view opens.
 */
package app.mobile.core.ui.professional.profile.artist;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ProfileRedirectPresenter extends DaltavikPresentationContract.DaltavikPresenter<ProfileRedirectView> {

    void showNoInternetDialog();
}
