/*
 * Screen callbacks for the profile loader: network, loading and error states, and one method for
 * each form kind.
 */
package app.freelancer.profile;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ProfileView extends DaltavikPresentationContract.DaltavikView {
    void showNoInternet();
    void showLoading();
    void hideLoading();
    void showError();
    void showArtistForm();
    void showSalonForm();
    void showFreelancerForm();
}
