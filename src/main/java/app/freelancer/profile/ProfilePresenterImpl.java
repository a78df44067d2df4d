/*
 * Loads the user profile from the repository and chooses which form the view shows by the kind of
 * profile. Loading begins when the subscription starts and ends on completion or error, and an
 * error also shows a message.
 */
package app.freelancer.profile;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.ProfessionalProfileRepository;

import io.reactivex.Scheduler;

public class ProfilePresenterImpl extends BasePresenter<ProfileView> implements ProfilePresenter {
    public ProfessionalProfileRepository repository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public ProfilePresenterImpl(ProfessionalProfileRepository repository,
                                NetworkConnectionWrapper networkConnection,
                                Scheduler scheduler) {
        this.repository = repository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadProfile() {
        // The network check comes first, and without a network no request is made. getView is not
        // null-checked on this path, so a view must be attached.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        repository.getUserProfile()
                .observeOn(scheduler)
                .subscribe(profile -> {
                    if (getView() == null) {
                        return;
                    }
                    // Salon and salon artist are checked before freelancer, and artist last. A
                    // profile matching none of them shows no form.
                    if (profile.isSalon() || profile.isSalonArtist()) {
                        getView().showSalonForm();
                    } else if (profile.isFreelancer()) {
                        getView().showFreelancerForm();
                    } else if (profile.isArtist()) {
                        getView().showArtistForm();
                    }
                }, throwable -> {
                    if (getView() == null) {
                        return;
                    }
                    // An error stops the completion callback from running, so loading must be
                    // hidden here too.
                    getView().hideLoading();
                    getView().showError();
                }, () -> {
                    if (getView() == null) {
                        return;
                    }
                    getView().hideLoading();
                }, subscription -> {
                    // Loading appears as soon as the subscription starts, before any result
                    // arrives.
                    getView().showLoading();
                });
    }
}
