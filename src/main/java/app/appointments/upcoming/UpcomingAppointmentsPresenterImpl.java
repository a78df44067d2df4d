/*
 * Loads upcoming appointments in pages and drives the attached view, in the same shape as the
 * pending presenter. Each method first checks the network, then subscribes with results observed
 * on the given scheduler, and skips view updates once the view is detached. refresh starts at
 * offset 0, shows the loading indicator on subscribe and replaces the list. loadPage appends a
 * page, and reloadUpTo fetches up to the current offset and diffs the result in without a loading
 * indicator.
 */
package app.appointments.upcoming;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.appointments.repository.ClientAppointmentRepository;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

/**
 * Contain main logic for list of client's appointments.
 */
public class UpcomingAppointmentsPresenterImpl extends BasePresenter<UpcomingAppointmentsView>
    implements UpcomingAppointmentsPresenter {

  public ClientAppointmentRepository repository;
  public NetworkConnectionWrapper networkConnection;
  public Scheduler scheduler;

  public UpcomingAppointmentsPresenterImpl(ClientAppointmentRepository repository, NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
    this.repository = repository;
    this.networkConnection = networkConnection;
    this.scheduler = scheduler;
  }

  @Override
  @SuppressLint("CheckResult")
  public void refresh() {
    // An offline refresh clears any spinner, such as one started by a pull, and shows the notice
    // without making a request.
    if (!networkConnection.isNetworkAvailable()) {
      getView().hideLoading();
      getView().showNoInternet();
      return;
    }

    repository.getUpcomingAppointmentsFromOffset(0)
        .observeOn(scheduler)
        .subscribe((items) -> {
          if (getView() != null) {
            if (items.isEmpty()) {
              getView().showEmptyState();
            } else {
              getView().hideEmptyState();
            }

            getView().replaceItems(items);
            // When isLastPage returns true for the first page's size, finishLoadMore ends paging
            // right away.
            if (repository.isLastPage(items.size())) {
              getView().finishLoadMore();
            }
          }
        }, (throwable) -> {
          // Loading is cleared on error because onComplete never follows onError.
          if (getView() == null) {

            return;
          }
          getView().hideLoading();
          getView().showError();
        }, () -> {
          if (getView() == null) return;
          getView().hideLoading();
        }, (disposable) -> getView().showLoading());
  }

  @Override
  @SuppressLint("CheckResult")
  public void loadPage(int offset) {
    if (!networkConnection.isNetworkAvailable()) {
      getView().showNoInternet();
      return;
    }
    repository.getUpcomingAppointmentsFromOffset(offset)
        .observeOn(scheduler)
        .subscribe((items) -> {
              if (getView() != null) {
                getView().appendItems(items);
                // A page that isLastPage judges to be the last one by its size ends paging.
                if (repository.isLastPage(items.size())) getView().finishLoadMore();
              }
            },
            (throwable) -> {
              if (getView() != null) {
                // finishLoadMore removes the footer so that a failed page does not leave a spinner
                // behind.
                getView().finishLoadMore();
                getView().showError();
              }
            }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
  }

  @Override
  @SuppressLint("CheckResult")
  public void reloadUpTo(int currentOffset) {
    if (!networkConnection.isNetworkAvailable()) {
      getView().showNoInternet();
      return;
    }
    // The reload covers every row up to currentOffset, so the rows already on screen refresh
    // together.
    repository.getUpcomingAppointments(currentOffset)
        .observeOn(scheduler)
        .subscribe((items) -> {
              if (getView() != null) {
                if (items.isEmpty()) {
                  getView().showEmptyState();
                } else {
                  getView().hideEmptyState();
                }
                getView().updateItems(items);
              }
            },
            (throwable) -> {
              // A failed reload leaves the current rows as they are and only shows the error
              // notice.
              if (getView() != null) getView().showError();
            }, EmptyRunnable.INSTANCE, EmptyConsumer.INSTANCE);
  }
}
