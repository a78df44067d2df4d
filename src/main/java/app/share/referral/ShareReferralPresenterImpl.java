/*
 * Turns an invite request code into a screen update. After a network check, it loads referral data
 * from the profile source, adds names from the stored user profile, and hands the data to the
 * view; a third code opens a website instead. Loading is shown when a load subscribes and hidden
 * on completion or error. Results arrive on the injected scheduler. View calls after a load are
 * guarded against a detached view.
 */
package app.share.referral;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.profile.overview.ProfileSource;
import app.data.UserPreferences;

import io.reactivex.Scheduler;

/**
 * Share presenter implementation
 */
public class ShareReferralPresenterImpl extends BasePresenter<ShareReferralView> implements ShareReferralPresenter {

    public ProfileSource referralService;
    public UserPreferences session;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public ShareReferralPresenterImpl(ProfileSource referralService, UserPreferences session, NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.referralService = referralService;
        this.session = session;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }


    @Override
    public void onInviteRequested(int requestCode) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        if (requestCode == 11001) {
            // The four callbacks handle item, error, completion and subscription. Each loaded item
            // goes to loadFirstNameInfo, which fills in the first name before showing it.
            referralService.loadReferralHistory()
                           .observeOn(scheduler)
                           .subscribe(this::loadFirstNameInfo,
                                      throwable -> {
                                          if (getView() != null) {
                                              getView().hideLoading();
                                              getView().showLoadError();
                                          }
                                      },
                                      () -> {
                                          if (getView() != null) {
                                              getView().hideLoading();
                                          }
                                      },
                                      disposable -> getView().showLoading());
        } else if (requestCode == 11002) {
            // Same flow as the history load, but items go to loadSalonInfo, which also adds a
            // salon name for salon accounts.
            referralService.loadReferralStatus()
                           .observeOn(scheduler)
                           .subscribe(this::loadSalonInfo,
                                      throwable -> {
                                          if (getView() != null) {
                                              getView().hideLoading();
                                              getView().showLoadError();
                                          }
                                      },
                                      () -> {
                                          if (getView() != null) {
                                              getView().hideLoading();
                                          }
                                      },
                                      disposable -> getView().showLoading());
        } else if (requestCode == 11003) {
            if (getView() != null) {
                getView().hideLoading();
                getView().showWebsite("dev.salon.example");
            }
        }
    }

    /**
     * Writes the user's first name into the loaded item itself, then shows it. It returns silently
     * when the view has gone.
     */
    public void loadFirstNameInfo(ReferralItem shareData) throws Exception {
        if (getView() == null) {
            return;
        }

        shareData.firstName = session.getUserProfile().getFirstName();
        getView().showFirstNameInfo(shareData);
    }

    public void loadSalonInfo(ReferralItem shareData) throws Exception {
        if (getView() == null) {
            return;
        }

        shareData.firstName = session.getUserProfile().getFirstName();
        // Only salon profiles get a salon name; for others, salonName keeps whatever the loaded
        // item already held.
        if (session.getUserProfile().isSalon()) {
            shareData.salonName = session.getProfessionalProfile().getName();
        }
        getView().showSalonInfo(shareData);
    }
}
