/*
 * Presenter for a client's pending appointments shown in an AppointmentsView. refreshAppointments
 * replaces the list from offset 0, and loadNextPage appends further pages. loadCachedAppointments
 * feeds the list through updateItems so only changed rows are redrawn. Every load checks the
 * network first and re-checks that the view is attached before using results. Between attachView
 * and detachView the presenter is registered on the Otto bus, and PaymentHolder events then become
 * order-created or error messages.
 */
package app.professional.appointments.view;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.CreateCashOrderCommand;
import app.booking.PaymentHolder;
import app.appointments.repository.ProfAppointmentRepository;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

/**
 * BasePresenter is used without a type argument, so every getView call here is cast to
 * AppointmentsView.
 */
public class PaymentOrdersPresenter extends BasePresenter
    implements AppointmentsPresenterContract {

  public ProfAppointmentRepository repository;

  public Bus eventBus;

  public NetworkConnectionWrapper networkConnection;

  public Scheduler scheduler;

  public PaymentOrdersPresenter(ProfAppointmentRepository repository, Bus eventBus,
      NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
    this.repository = repository;
    this.eventBus = eventBus;
    this.networkConnection = networkConnection;
    this.scheduler = scheduler;
  }

  @SuppressLint("CheckResult")
  @Override
  public void refreshAppointments(String clientId) {
    if (!networkConnection.isNetworkAvailable()) {
      ((AppointmentsView) getView()).showNoInternet();
    } else {
      // Refresh always starts at offset 0 and replaces the list. An empty result also shows the
      // empty message.
      repository.getPendingClientAppointmentsFromOffset(0, clientId)
          .observeOn(scheduler)
          .subscribe(appointments -> {
            if (getView() != null) {
              if (appointments.isEmpty()) {
                ((AppointmentsView) getView()).showEmptyMessage();
              } else {
                ((AppointmentsView) getView()).hideEmptyMessage();
              }
              ((AppointmentsView) getView()).replaceItems(appointments);
              // A first page that is already the last one stops paging at once.
              if (repository.isLastPage(appointments.size())) {
                ((AppointmentsView) getView()).hideLoadMore();
              }
            }
          }, error -> {
            // Errors clear the loading indicator here, because the completion callback does not
            // run after an error.
            if (getView() != null) {
              ((AppointmentsView) getView()).hideLoading();
              ((AppointmentsView) getView()).showError();
            }
          }, () -> {
            if (getView() != null) {
              ((AppointmentsView) getView()).hideLoading();
            }
          }, disposable -> {
            ((AppointmentsView) getView()).showLoading();
          });
    }
  }

  /**
   * The bus subscription exists only while a view is attached, so payment events are delivered
   * only then.
   */
  @Override public void attachView(DaltavikPresentationContract.DaltavikView view) {
    super.attachView((AppointmentsView) view);
    eventBus.register(this);
  }

  @Override public void createCashOrder() {
    eventBus.post(new CreateCashOrderCommand());
  }

  /**
   * Unregisters to match the registration made in attachView.
   */
  @Override public void detachView() {
    super.detachView();
    eventBus.unregister(this);
  }

  @SuppressLint("CheckResult")
  @Override
  public void loadNextPage(int offset, String clientId) {
    // Appends the page at the given offset and stops paging when the repository reports it as the
    // last one.
    if (!networkConnection.isNetworkAvailable()) {
      ((AppointmentsView) getView()).showNoInternet();
    } else {
      repository.getPendingClientAppointmentsFromOffset(offset, clientId)
          .observeOn(scheduler)
          .subscribe(appointments -> {
            if (getView() != null) {
              ((AppointmentsView) getView()).appendItems(appointments);
              if (repository.isLastPage(appointments.size())) {
                ((AppointmentsView) getView()).hideLoadMore();
              }
            }
          }, error -> {
            if (getView() != null) {
              ((AppointmentsView) getView()).hideLoadMore();
              ((AppointmentsView) getView()).showError();
            }
          }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
  }

  /**
   * Otto calls this for each PaymentHolder posted while this presenter is registered.
   */
  @Subscribe
  public void onPaymentOrderCreationEvent(PaymentHolder holder) {
    // Ordinals other than 0, 1 and 2 show nothing.
    if (holder != null) {
      // Outcome order: created with cash, created, failed
      switch (holder.mode.ordinal()) {
        case 0:
          ((AppointmentsView) getView()).showCashOrderCreated();
          break;
        case 1:
          ((AppointmentsView) getView()).showCardOrderCreated();
          break;
        case 2:
          ((AppointmentsView) getView()).showError();
          break;
      }
    }
  }

  @SuppressLint("CheckResult") @Override public void loadCachedAppointments(int offset,
      String clientId) {
    if (!networkConnection.isNetworkAvailable()) {
      ((AppointmentsView) getView()).showNoInternet();
    } else {
      // Uses getPendingClientAppointments rather than the FromOffset call, with the fragment's
      // current offset. Results go to updateItems, and paging state is left unchanged.
      repository.getPendingClientAppointments(offset, clientId)
          .observeOn(scheduler)
          .subscribe(appointments -> {
            if (getView() != null) {
              if (appointments.isEmpty()) {
                ((AppointmentsView) getView()).showEmptyMessage();
              } else {
                ((AppointmentsView) getView()).hideEmptyMessage();
              }
              ((AppointmentsView) getView()).updateItems(appointments);
            }
          }, error -> {
            if (getView() != null) {
              ((AppointmentsView) getView()).showError();
            }
          }, EmptyAction.INSTANCE, EmptyConsumer.INSTANCE);
    }
  }
}
