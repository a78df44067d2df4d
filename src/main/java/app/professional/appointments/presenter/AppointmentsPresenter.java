/*
 * Loads a client's appointment history page by page and pushes it into an AppointmentHistoryView.
 * loadPage appends the page that starts at a given offset. refreshAppointments reloads from offset
 * 0 and shows either the list or a no-appointments state. Both check the network first, hand
 * repository results to the injected scheduler, and re-check that a view is still attached before
 * touching it, because results arrive asynchronously. createAppointment only posts a
 * CreateCashOrderCommand on the event bus for whichever subscriber handles it.
 */
package app.professional.appointments.presenter;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.CreateCashOrderCommand;
import app.appointments.repository.ProfAppointmentRepository;

import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

public class AppointmentsPresenter extends BasePresenter<AppointmentHistoryView>
    implements AppointmentHistoryPresenter {

  public ProfAppointmentRepository repository;
  public Bus eventBus;
  public NetworkConnectionWrapper networkConnection;
  public Scheduler scheduler;

  public AppointmentsPresenter(ProfAppointmentRepository repository,
      Bus eventBus, NetworkConnectionWrapper networkConnection,
      Scheduler scheduler) {
    this.repository = repository;
    this.eventBus = eventBus;
    this.networkConnection = networkConnection;
    this.scheduler = scheduler;
  }

  /**
   * Without a connection no request is made. Otherwise a success appends the page, and the
   * repository decides from the page size whether paging should stop.
   */
  @Override @SuppressLint("CheckResult") public void loadPage(int offset, String clientId) {
    if (!networkConnection.isNetworkAvailable()) {
      getView().showNoInternet();
    } else {
      repository.getHistoryClientAppointmentsFromOffset(offset, clientId)
          .observeOn(scheduler)
          .subscribe(appointments -> {
            // The view may have been detached while the request was in flight, so each callback
            // checks for it first.
            if (getView() != null) {
              getView().appendAppointments(appointments);
              if (repository.isLastPage(appointments.size())) {
                getView().finishLoadMore();
              }
            }
          }, error -> {
            if (getView() != null) {
              // Ends the load-more state before showing the error, so the footer is not left
              // spinning.
              getView().finishLoadMore();
              getView().showGenericError();
            }
          }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
  }

  @Override public void createAppointment() {
    eventBus.post(new CreateCashOrderCommand());
  }

  @SuppressLint("CheckResult") @Override
  public void refreshAppointments(String clientId) {
    if (!networkConnection.isNetworkAvailable()) {
      getView().hideLoading();
      getView().showNoInternet();
    } else {
      // A refresh always restarts at offset 0, so the result replaces the list shown instead of
      // extending it.
      repository.getHistoryClientAppointmentsFromOffset(0, clientId)
          .observeOn(scheduler)
          .subscribe(appointments -> {
            if (getView() != null) {
              if (appointments.isEmpty()) {
                getView().showNoAppointments();
              } else {
                getView().showAppointments(appointments);
              }
              // A first page that is already the last one also ends load-more right away.
              if (repository.isLastPage(appointments.size())) {
                getView().finishLoadMore();
              }
            }
          }, error -> {
            if (getView() != null) {
              // The loading indicator is cleared only here or in the completion callback, not in
              // the success callback.
              getView().hideLoading();
              getView().showGenericError();
            }
          }, () -> {
            if (getView() != null) {
              getView().hideLoading();
            }
          }, disposable -> {
            // Runs when the subscription starts, so the loading indicator shows before any result
            // arrives.
            getView().showLoading();
          });
    }
  }
}
