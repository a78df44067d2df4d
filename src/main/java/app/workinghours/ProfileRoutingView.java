/*
 * Screen callbacks for profile routing: network and loading state, a generic error, and one target
 * screen per profile type.
 */
package app.workinghours;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ProfileRoutingView extends DaltavikPresentationContract.DaltavikView {

  void showNoInternet();

  void showLoading();

  void hideLoading();

  void showError();

  void showFreelancerScreen();

  void showSalonScreen();

  void showDefaultScreen();

  void showSalonArtistScreen();
}
