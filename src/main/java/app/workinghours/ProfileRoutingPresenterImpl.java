/*
 * Loads the current user's profile and sends the view to one of four screens by its type. The
 * network is checked first. The profile stream is observed on the injected scheduler, and loading,
 * error and completion are reported through ProfileRoutingView.
 */
package app.workinghours;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.SalonRepository;

import io.reactivex.Scheduler;

public class ProfileRoutingPresenterImpl extends BasePresenter<ProfileRoutingView>
    implements ProfileRoutingPresenter {

  public SalonRepository profileUseCase;
  public NetworkConnectionWrapper networkConnection;
  public Scheduler scheduler;

  public ProfileRoutingPresenterImpl(SalonRepository profileUseCase, NetworkConnectionWrapper networkConnection,
      Scheduler scheduler) {
    this.profileUseCase = profileUseCase;
    this.networkConnection = networkConnection;
    this.scheduler = scheduler;
  }

  /**
   * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
   */
  @SuppressLint("CheckResult")
  @Override
  public void routeByProfileType() {
    // With no connection the profile request is never made, and the view only gets the no-internet
    // call.
    if (!networkConnection.isNetworkAvailable()) {
      getView().showNoInternet();
      return;
    }
    profileUseCase
        .getCurrentUser()
        .observeOn(scheduler)
        .subscribe(profile -> {
              // The view may be detached before the item arrives, so each result callback checks
              // it first.
              if (getView() != null) {
                // Flags are tested in order, so a profile with both isFreelancer and isSalon true
                // goes to the freelancer screen, and one with no flag set gets the default screen.
                if (profile.isFreelancer()) {
                  getView().showFreelancerScreen();
                } else if (profile.isSalon()) {
                  getView().showSalonScreen();
                } else if (profile.isSalonArtist()) {
                  getView().showSalonArtistScreen();
                } else {
                  getView().showDefaultScreen();
                }
              }
            },
            throwable -> {
              if (getView() != null) {
                getView().hideLoading();
                getView().showError();
              }
            },
            () -> {
              if (getView() != null) {
                // Loading is hidden on completion, not when the profile item arrives, so it stays
                // up until the stream ends.
                getView().hideLoading();
              }
            },
            disposable -> getView().showLoading());
  }

}
