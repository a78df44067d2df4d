/*
 * Loads the artist list from an ArtistScheduleSource and sends it to the attached view, and sends
 * edits of single schedule entries back to the source through onScheduleChanged. Each request
 * first checks the network and shows the offline dialog instead when it is down. Callbacks run on
 * the injected scheduler; loading is shown on subscribe and hidden when the stream completes or
 * fails, and null checks skip callbacks that arrive after detachView.
 */
package app.salon.schedule.ui;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.model.SalonListing;
import app.profile.schedule.ArtistScheduleSource;
import app.workinghours.OnScheduleChangedListener;

import io.reactivex.Scheduler;

/**
 * Presenter class responsible to call repositories and update view with data
 */

public class WorkingHoursPresenterImpl extends BasePresenter<WorkingHoursView> implements WorkingHoursPresenter, OnScheduleChangedListener {

    public ArtistScheduleSource scheduleRepository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public WorkingHoursPresenterImpl(ArtistScheduleSource scheduleRepository, NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.scheduleRepository = scheduleRepository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onScheduleChanged(SalonListing data) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        scheduleRepository.isAvailable(data).observeOn(scheduler)
                .subscribe((result) -> {
                    if (getView() != null) {
                        getView().refreshData();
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
                }, disposable -> {
                    getView().showLoading();
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void retry() {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        scheduleRepository.loadArtists().observeOn(scheduler)
                .subscribe((artists) -> {
                    // An empty list is not passed on because showArtists reads the first artist;
                    // loading then simply ends when the stream completes. This presenter is passed
                    // as the listener, so edits in the schedule list come back to
                    // onScheduleChanged.
                    if (getView() != null && !artists.isEmpty()) {
                        getView().showArtists(artists, WorkingHoursPresenterImpl.this);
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
                }, disposable -> {
                    getView().showLoading();
                });
    }
}
