/*
 * Screen operations the redirect presenter drives: open one of two profiles, toggle progress, and
 * report errors or lost connectivity.
 */
package app.mobile.core.ui.professional.profile.artist;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ProfileRedirectView extends DaltavikPresentationContract.DaltavikView {

    void openArtistProfile();

    void openClientProfile();

    void showProgress();

    void hideProgress();

    void showError();

    void showNoInternet();
}
