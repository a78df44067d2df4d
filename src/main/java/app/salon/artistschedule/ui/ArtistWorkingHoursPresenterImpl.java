/*
 * Loads schedule entries from a SlotChecker and sends them to the attached view, and sends edits
 * to single entries back to the same source through onScheduleChanged. Both paths first check the
 * network and show the offline dialog instead when it is down. Results are observed on the
 * injected scheduler; loading is shown when the stream is subscribed and hidden when it completes
 * or fails.
 */
package app.salon.artistschedule.ui;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.model.SalonListing;
import app.profile.schedule.SlotChecker;
import app.workinghours.OnScheduleChangedListener;

import io.reactivex.Scheduler;

/**
 * Class responsible to communicate with data repository and update view  with data
 */
public class ArtistWorkingHoursPresenterImpl extends BasePresenter<ArtistWorkingHoursView> implements ArtistWorkingHoursPresenter, OnScheduleChangedListener {

    /* Intermediary repository to provide data between network and ui */
    public SlotChecker artistRepository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public ArtistWorkingHoursPresenterImpl(SlotChecker artistRepository, NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.artistRepository = artistRepository;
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
        // Emitted values go to IgnoringBooleanConsumer, which casts each to Boolean and drops it,
        // so only the error and completion callbacks change the view. The null checks skip updates
        // that arrive after detachView.
        artistRepository.isAvailable(data).observeOn(scheduler)
                .subscribe(IgnoringBooleanConsumer.INSTANCE, throwable -> {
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
    public void loadData() {

        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // The presenter itself is passed with the list, so edits made in the list come back to
        // onScheduleChanged. Loading stays visible after the list arrives until the stream
        // completes or fails.
        artistRepository.loadSchedules().observeOn(scheduler)
                .subscribe((artists) -> {
                    if (getView() != null) {
                        ArtistWorkingHoursPresenterImpl.this.getView().showSchedules(artists, ArtistWorkingHoursPresenterImpl.this);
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
