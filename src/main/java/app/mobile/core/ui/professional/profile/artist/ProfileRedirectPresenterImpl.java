/*
 * Decides which profile screen the attached view opens. After a connectivity check, it asks
 * ServiceRepository for the current user and moves delivery to the injected scheduler. It then
 * tells the view to open the artist profile when isArtist is true and the client profile
 * otherwise. Progress is shown when the subscription starts and is hidden on error or on
 * completion.
 */
package app.mobile.core.ui.professional.profile.artist;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.ServiceRepository;

import io.reactivex.Scheduler;

public class ProfileRedirectPresenterImpl extends BasePresenter<ProfileRedirectView> implements ProfileRedirectPresenter {

    public ServiceRepository userRepository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    /**
     * Dependencies are stored as given; the scheduler decides which thread runs the view
     * callbacks.
     */
    public ProfileRedirectPresenterImpl(ServiceRepository userRepository, NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.userRepository = userRepository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    // Loads the current user and opens the artist or the client profile
    @Override
    @SuppressLint("CheckResult")
    public void showNoInternetDialog() {
        // When offline, the method returns before any request is made; getView() is used here
        // without a null check, so a view must be attached.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // The returned disposable is not kept, so callbacks can run after detachView; for that
        // reason the next, error and complete handlers each check getView() for null.
        userRepository.getCurrentUser()
                .observeOn(scheduler)
                .subscribe(
                        profile -> {
                            if (getView() != null) {
                                if (profile.isArtist()) {
                                    getView().openArtistProfile();
                                } else {
                                    getView().openClientProfile();
                                }
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                // Progress stays visible after a profile is opened, until
                                // completion hides it.
                                getView().hideProgress();
                            }
                        },
                        subscription -> getView().showProgress()
                );
    }
}
