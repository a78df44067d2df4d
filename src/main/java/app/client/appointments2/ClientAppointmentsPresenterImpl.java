/*
 * Loads a client's upcoming appointments from the repository and reports the results to the
 * attached view. Each request first checks the network and only shows a no-internet message when
 * it is unavailable. Results arrive on the injected scheduler, and each result callback returns
 * early when no view is attached, since the view can detach while a request runs. The first-page
 * and next-page loads use the offset query and ask the repository whether the page size marks the
 * last page; refreshFrom uses the other query and hands the whole result to showItems. Starting a
 * new appointment posts a command on the event bus.
 */
package app.client.appointments2;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.appointments.repository.ProfAppointmentRepository;
import app.booking.CreateCashOrderCommand;

import com.squareup.otto.Bus;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

public class ClientAppointmentsPresenterImpl extends BasePresenter<ClientAppointmentsView> implements
        ClientAppointmentsPresenter {

    public ProfAppointmentRepository repository;

    public Bus bus;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public ClientAppointmentsPresenterImpl(ProfAppointmentRepository repository,
                                           Bus bus,
                                           NetworkConnectionWrapper networkConnection,
                                           Scheduler scheduler) {
        this.repository = repository;
        this.bus = bus;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadFirstPage(String clientId) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        repository.getUpcomingClientAppointmentsFromOffset(0, clientId)
                .observeOn(scheduler)
                .subscribe(items -> {
                    if (getView() == null) {
                        return;
                    }
                    // An empty first page shows the empty message and leaves the current list
                    // untouched.
                    if (items.isEmpty()) {
                        getView().showEmptyMessage();
                    } else {
                        getView().replaceItems(items);
                    }

                    // The repository decides from the item count alone whether more pages exist.
                    if (repository.isLastPage(items.size())) {
                        getView().onLoadFinished();
                    }
                }, e -> {
                    if (getView() == null) {
                        return;
                    }
                    // Hides loading before reporting the error, since no completion callback
                    // follows an error.
                    getView().hideLoading();
                    getView().showError();
                }, () -> {
                    if (getView() == null) {
                        return;
                    }
                    getView().hideLoading();
                }, d -> {
                    // Runs on subscription, before any result, so loading is shown while the
                    // request is in flight.
                    getView().showLoading();
                });
    }

    @Override
    public void openCreateAppointment() {
        bus.post(new CreateCashOrderCommand());
    }

    @Override
    @SuppressLint("CheckResult")
    public void refreshFrom(int initialOffset, String clientId) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // Uses the repository's other query with the given offset, rather than the
        // page-from-offset call used by the paging loads.
        repository.getUpcomingClientAppointments(initialOffset, clientId)
                .observeOn(scheduler)
                .subscribe(appointments -> {
                    if (getView() == null) {
                        return;
                    }
                    // The empty message is toggled both ways here, and showItems runs either way,
                    // so an empty result also diffs the list down to nothing.
                    if (appointments.isEmpty()) {
                        getView().showEmptyMessage();
                    } else {
                        getView().hideEmptyMessage();
                    }
                    getView().showItems(appointments);
                }, e -> {
                    if (getView() == null) {
                        return;
                    }
                    getView().showError();
                }, NoOpRunnable.INSTANCE, NoOpConsumer.INSTANCE);
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadNextPage(int nextOffset, String clientId) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        repository.getUpcomingClientAppointmentsFromOffset(nextOffset, clientId)
                .observeOn(scheduler)
                .subscribe(items -> {
                    if (getView() == null) {
                        return;
                    }
                    getView().appendItems(items);

                    if (repository.isLastPage(items.size())) {
                        getView().onLoadFinished();
                    }
                }, e -> {
                    if (getView() == null) {
                        return;
                    }
                    // A failed next page also ends paging and removes the footer, so scrolling
                    // does not retry it.
                    getView().onLoadFinished();
                    getView().showError();
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

}
