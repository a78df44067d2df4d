/*
 * Connects the artist service repository to a ServicesView and also acts as the
 * ProfileFormContract that loadServices hands to the view with the list. Every operation first
 * checks connectivity and, when offline, shows the no-connection notice without calling the
 * repository. Results are observed on the injected scheduler. Of add, update and remove, only add
 * shows its result; update and remove report failures only, and none of the three shows a loading
 * indicator.
 */
package app.artist.service.listener;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.artist.service.ProfileFormContract;
import app.booking.model.ServiceSlot;
import app.profile.overview.artists.ArtistServicesRepository;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

public class ServicesPresenterImpl extends BasePresenter<ServicesView> implements ServicesPresenter, ProfileFormContract {
    public ArtistServicesRepository repository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public ServicesPresenterImpl(ArtistServicesRepository artistServicesRepository, NetworkConnectionWrapper networkConnectionWrapper, Scheduler scheduler) {
        this.repository = artistServicesRepository;
        this.networkConnection = networkConnectionWrapper;
        this.scheduler = scheduler;
    }

    @SuppressLint({"CheckResult"})
    public void addService(ServiceSlot serviceSlot) {
        if (!this.networkConnection.isNetworkAvailable()) {
            getView().showNoConnection();
        } else {
            // The returned slot goes to showAddedService; completion and subscription need no
            // handling here.
            this.repository.addArtistService(serviceSlot).observeOn(this.scheduler).subscribe(addedService -> getView().showAddedService(addedService), throwable -> {
                if (getView() != null) {
                    getView().showError();
                }
            }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    }

    @SuppressLint({"CheckResult"})
    public void updateService(ServiceSlot serviceSlot) {
        if (!this.networkConnection.isNetworkAvailable()) {
            getView().showNoConnection();
        } else {
            // The shared consumer reads the emitted Boolean and discards it.
            this.repository.updateArtistService(serviceSlot).observeOn(this.scheduler).subscribe(ArtistServiceDeleteConsumer.INSTANCE, throwable -> {
                if (getView() != null) {
                    getView().showError();
                }
            }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    }

    @SuppressLint({"CheckResult"})
    public void removeService(ServiceSlot serviceSlot) {
        if (!this.networkConnection.isNetworkAvailable()) {
            getView().showNoConnection();
        } else {
            // As in updateService, only failure is reported to the view.
            this.repository.removeArtistService(serviceSlot).observeOn(this.scheduler).subscribe(ArtistServiceCreateConsumer.INSTANCE, throwable -> {
                if (getView() != null) {
                    getView().showError();
                }
            }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void loadServices(long j, long j2) {
        if (!this.networkConnection.isNetworkAvailable()) {
            getView().showNoConnection();
        } else {
            // Both values are passed to the repository unchanged. Loading shows on subscribe and
            // hides on error or completion; a delivered list alone leaves it showing.
            this.repository.loadArtistServices(j, j2).observeOn(this.scheduler).subscribe(list -> {
                if (getView() != null) {
                    // The presenter itself goes along as the ProfileFormContract for the listed
                    // services.
                    getView().showServices(list, this);
                }
            }, throwable -> {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError();
                }
            }, () -> {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }, disposable -> getView().showLoading());
        }
    }
}
