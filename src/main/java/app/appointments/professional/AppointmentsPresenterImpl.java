/*
 * Loads upcoming appointments from ProfAppointmentRepository for an AppointmentsView and follows a
 * search query that arrives as NameHolder events on the Otto bus. search and refresh fetch from
 * offset 0 and replace the list, and loadNextPage appends the page at a given offset. reloadAt
 * refetches at an offset through getUpcomingProfAppointments and diffs the result in. Bus
 * registration follows attachView and detachView. searchQuery is shared state: null or empty means
 * no filter, and it decides between the empty-state and no-results messages.
 */
package app.appointments.professional;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.CreateCashOrderCommand;
import app.booking.NameHolder;
import app.appointments.repository.ProfAppointmentRepository;
import app.booking.model.AppointmentItem;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import java.util.List;

public class AppointmentsPresenterImpl extends BasePresenter implements AppointmentsPresenter {
    public String searchQuery;

    public Bus eventBus;
    public ProfAppointmentRepository appointmentService;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public AppointmentsPresenterImpl(Bus eventBus,
                              ProfAppointmentRepository appointmentService,
                              NetworkConnectionWrapper networkConnection,
                              Scheduler scheduler) {
        this.eventBus = eventBus;
        this.appointmentService = appointmentService;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        super.attachView((AppointmentsView)view);

        // Registering only after the view is attached means search events arrive once there is a
        // view to update. detachView unregisters, or the bus would keep delivering to this
        // presenter.
        eventBus.register(this);
    }

    @Override
    public void openNewAppointment() {
        // Only posts the command; whatever follows is up to the bus subscribers.
        eventBus.post(new CreateCashOrderCommand());
    }

    @Override
    public void refresh() {
        // Before any search event the query is null, and it is sent as an empty string.
        if(searchQuery == null) {
            search("");
        } else {
            search(searchQuery);
        }
    }

    @Override
    public void detachView() {
        super.detachView();

        eventBus.unregister(this);
    }

    @SuppressLint("CheckResult")
    public final void loadPage(final int offset, final String searchName) {
        if(!networkConnection.isNetworkAvailable()) {
            ((AppointmentsView) getView()).showNoInternet();
            return;
        }

        // Next pages use the same client query as search with the caller's offset. Each page is
        // appended, and a page that isLastPage judges final by its size ends paging.
        appointmentService.getUpcomingForClient(offset, searchName)
                .observeOn(scheduler)
                .subscribe(appointmentItems -> {
                    if(getView() != null) {
                        ((AppointmentsView) getView()).appendItems(appointmentItems);

                        if(appointmentService.isLastPage(appointmentItems.size())) {
                            ((AppointmentsView) getView()).onListExhausted();
                        }
                    }
                }, throwable -> {
                    // A failed page also ends paging, so the footer goes away before the error
                    // shows.
                    if(getView() != null) {
                        ((AppointmentsView) getView()).onListExhausted();
                        ((AppointmentsView) getView()).showError();
                    }
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Subscribe
    public void onSearchFilterEvent(NameHolder holder) {
        // A null name is ignored. An empty name is stored and searched, which clears the filter.
        if(holder.name != null) {
            searchQuery = holder.name;
            search(holder.name);
        }
    }

    @Override
    public void loadNextPage(int currentOffset) {
        if (searchQuery == null) {
            loadPage(currentOffset, "");
        } else {
            loadPage(currentOffset, searchQuery);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void reloadAt(int offset) {
        if(!networkConnection.isNetworkAvailable()) {
            ((AppointmentsView) getView()).showNoInternet();
            return;
        }

        // This reload uses getUpcomingProfAppointments without searchQuery and diffs the result
        // in, leaving the scroll listener's state alone.
        appointmentService.getUpcomingProfAppointments(offset)
                .observeOn(scheduler)
                .subscribe(this::onReloadResult, throwable -> {
                    if (getView() != null) {
                        ((AppointmentsView) getView()).showError();
                    }
                }, NoOpAction.INSTANCE, NoOpConsumer.INSTANCE);
    }

    public void onReloadResult(List<AppointmentItem> items) throws Exception {
        if(getView() != null) {
            // An empty result chooses between the no-results and empty-state messages, and a
            // non-empty one hides both; the list is updated either way.
            if(items.isEmpty()) {
                updateEmptyState();
            } else {
                ((AppointmentsView) getView()).hideNoResults();
                ((AppointmentsView) getView()).hideEmptyState();
            }

            ((AppointmentsView) getView()).updateItems(items);
        }
    }

    public void onSearchResult(List<AppointmentItem> items) throws Exception {
        if(getView() != null) {
            if(items.isEmpty()) {
                updateEmptyState();
            } else {
                ((AppointmentsView) getView()).hideNoResults();
                ((AppointmentsView) getView()).hideEmptyState();
            }

            ((AppointmentsView) getView()).setItems(items);

            // Checked after setItems so that a short first page removes the footer and stops
            // paging straight away.
            if(appointmentService.isLastPage(items.size())) {
                ((AppointmentsView) getView()).onListExhausted();
            }
        }
    }

    @SuppressLint("CheckResult")
    public final void search(String searchName) {
        if(!networkConnection.isNetworkAvailable()) {
            ((AppointmentsView) getView()).showNoInternet();
            return;
        }

        // Always starts at offset 0. Loading shows on subscribe and hides on completion or error.
        appointmentService.getUpcomingForClient(0, searchName)
                .observeOn(scheduler)
                .subscribe(this::onSearchResult, throwable -> {
                    if(getView() != null) {
                        ((AppointmentsView) getView()).hideLoading();
                        ((AppointmentsView) getView()).showError();
                    }
                }, () -> {
                    if(getView() != null) {
                        ((AppointmentsView) getView()).hideLoading();
                    }
                }, subscription -> ((AppointmentsView) getView()).showLoading());
    }

    public final void updateEmptyState() {
        // Example: query "abc" with no results shows no-results, while a null or "" query shows
        // the empty state. Each branch hides the other message, so only one is visible.
        if(searchQuery != null && !searchQuery.equals("")) {
            // There is a search query
            ((AppointmentsView) getView()).showNoResults();
            ((AppointmentsView) getView()).hideEmptyState();
        } else {
            // No appointments
            ((AppointmentsView) getView()).showEmptyState();
            ((AppointmentsView) getView()).hideNoResults();
        }
    }
}
