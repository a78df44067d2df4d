/*
 * Loads pending appointments from the repository in pages and drives the attached view. Each
 * method checks the network first, then subscribes with results observed on the given scheduler.
 * refresh shows the loading indicator on subscribe and replaces the list. loadPage appends a page,
 * and reloadUpTo fetches everything up to an offset and diffs it in; neither shows a loading
 * indicator. A page whose size the repository reports as the last one ends paging through
 * finishLoadMore.
 */
package app.appointments.pending;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.appointments.repository.ClientAppointmentRepository;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

public class PendingAppointmentsPresenterImpl
    extends BasePresenter<PendingAppointmentsView>
    implements PendingAppointmentsPresenter {

  public ClientAppointmentRepository repository;
  public NetworkConnectionWrapper networkConnection;
  public Scheduler scheduler;

  public PendingAppointmentsPresenterImpl(ClientAppointmentRepository repository, NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
    this.repository = repository;
    this.networkConnection = networkConnection;
    this.scheduler = scheduler;
  }

  @Override
  @SuppressLint({"CheckResult"})
  public void refresh() {
    // When offline, no request is made and any loading indicator is cleared; the view must be
    // attached, as it is used without a null check.
    if (!networkConnection.isNetworkAvailable()) {
      getView().hideLoading();
      getView().showNoInternet();
      return;
    }
    // Integer.valueOf(0).intValue() is simply 0, so refresh always starts from the first page.
    repository.getAllAppointmentsFromOffset(Integer.valueOf(0).intValue())
        .observeOn(scheduler)
        .subscribe(appointments -> {
          // Results can arrive after detachView, so each result callback checks for the view
          // before touching it.
          if (getView() != null) {

            if (appointments.isEmpty()) {
              getView().showEmptyState();
            } else {
              getView().hideEmptyState();
            }
            getView().replaceItems(appointments);
            // isLastPage receives only the count of rows received; when it returns true, the view
            // drops its footer through finishLoadMore.
            if (repository.isLastPage(appointments.size())) {
              getView().finishLoadMore();
            }
          }
        }, throwable -> {
          if (getView() != null) {
            // The loading indicator is cleared here as well, because onComplete does not run after
            // an error.
            getView().hideLoading();
            getView().showError();
          }
        }, () -> {
          if (getView() != null) {
            getView().hideLoading();
          }
        }, disposable -> getView().showLoading());
  }

  @Override
  @SuppressLint({"CheckResult"})
  public void loadPage(int offset) {
    // Unlike refresh, a page load showed no loading indicator, so only the offline notice is
    // needed.
    if (!networkConnection.isNetworkAvailable()) {
      getView().showNoInternet();
      return;
    }
    repository.getAllAppointmentsFromOffset(offset)
        .observeOn(scheduler)
        .subscribe(appointments -> {
          if (getView() != null) {
            getView().appendItems(appointments);
             if (repository.isLastPage(appointments.size())) {
               getView().finishLoadMore();
             }
          }
        }, throwable -> {
          if (getView() != null) {
            // finishLoadMore also removes the footer and the pull spinner, so a failed page does
            // not leave the list looking busy.
            getView().finishLoadMore();
            getView().showError();
          }
        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
  }

  @Override
  @SuppressLint({"CheckResult"})
  public void reloadUpTo(int currentOffset) {
    if (!networkConnection.isNetworkAvailable()) {
      getView().showNoInternet();
      return;
    }
    // getAllAppointments takes the offset reached so far, so the rows already shown come back
    // together for the diff.
    repository.getAllAppointments(currentOffset)
        .observeOn(scheduler)
        .subscribe(appointments -> {
          if (getView() != null) {
            if (appointments.isEmpty()) {
              getView().showEmptyState();
            } else {
              getView().hideEmptyState();
            }
            getView().updateItems(appointments);
          }
        }, throwable -> {
          if (getView() != null) {
            getView().showError();
          }
        }, EmptyRunnable.INSTANCE, EmptyConsumer.INSTANCE);
  }
}
