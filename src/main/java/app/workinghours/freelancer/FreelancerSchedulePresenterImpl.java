/*
 * Loads freelancer schedule rows and sends changed rows back through AvailabilityChecker,
 * observing both on the injected scheduler. It is also the OnScheduleChangedListener:
 * loadSchedules passes this presenter to the view along with the rows, and edits made in the list
 * arrive at onScheduleChanged. Both calls check the network first and report loading, error and
 * completion the same way.
 */
package app.workinghours.freelancer;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.model.SalonListing;
import app.profile.schedule.AvailabilityChecker;
import app.workinghours.OnScheduleChangedListener;

import io.reactivex.Scheduler;

public class FreelancerSchedulePresenterImpl extends BasePresenter<FreelancerScheduleView>
    implements FreelancerSchedulePresenter, OnScheduleChangedListener {

  public AvailabilityChecker scheduleRepository;
  public NetworkConnectionWrapper networkConnection;
  public Scheduler scheduler;

  public FreelancerSchedulePresenterImpl(AvailabilityChecker scheduleRepository,
      NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
    this.scheduleRepository = scheduleRepository;
    this.networkConnection = networkConnection;
    this.scheduler = scheduler;
  }

  /**
   * Sends one changed row through isAvailable. If there is no connection, the edit is not sent,
   * and the no-internet dialog's retry reloads the list rather than sending the edit again.
   */
  @SuppressLint("CheckResult")
  @Override
  public void onScheduleChanged(SalonListing item) {
    if (!networkConnection.isNetworkAvailable()) {
      getView().showNoInternet();
      return;
    }
    scheduleRepository
        .isAvailable(item)
        .observeOn(scheduler)
        .subscribe(
            IgnoreBooleanConsumer.INSTANCE,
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

  @SuppressLint("CheckResult")
  @Override
  public void loadSchedules() {
    if (!networkConnection.isNetworkAvailable()) {
      getView().showNoInternet();
      return;
    }
    scheduleRepository
        .loadSchedules()
        .observeOn(scheduler)
        .subscribe(
            items -> {
              if (getView() != null) {
                // Passes this presenter as the listener, so every row's edits come back to
                // onScheduleChanged.
                getView().showSchedules(items,this);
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
