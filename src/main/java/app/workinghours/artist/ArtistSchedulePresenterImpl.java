/*
 * Loads schedule rows from ScheduleSource after a network check and passes them to the view,
 * observed on the injected scheduler. Loading is shown when the subscription starts and hidden on
 * error or completion.
 */
package app.workinghours.artist;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.profile.schedule.ScheduleSource;

import io.reactivex.Scheduler;

public class ArtistSchedulePresenterImpl extends BasePresenter<ArtistScheduleView>
    implements ArtistSchedulePresenter {

  public ScheduleSource scheduleRepository;
  public NetworkConnectionWrapper networkConnection;
  public Scheduler scheduler;

  public ArtistSchedulePresenterImpl(ScheduleSource scheduleRepository,
      NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
    this.scheduleRepository = scheduleRepository;
    this.networkConnection = networkConnection;
    this.scheduler = scheduler;
  }

  /**
   * CheckResult is suppressed because the subscription's Disposable is not kept.
   */
  @SuppressLint("CheckResult")
  @Override
  public void loadSchedules() {
    // Without a connection no request starts, and only the no-internet dialog appears.
    if (!networkConnection.isNetworkAvailable()) {
      getView().showNoInternet();
      return;
    }
    scheduleRepository
        .loadSchedules()
        .observeOn(scheduler)
        .subscribe(
            items -> {
              // Each emitted list replaces the rows on screen, and the null check covers a view
              // detached during the request.
              if (getView() != null) {
                getView().showSchedules(items);
              }
            },
            error -> {
              if (getView() != null) {
                getView().hideLoading();
                getView().showError();
              }
            },
            () -> {
              if (getView() != null) {
                getView().hideLoading();
              }
            },
            disposable -> getView().showLoading());
  }


}
