/*
 * Loads pages of appointment history from the repository and pushes them into an AppointmentsView.
 * Every request goes through getHistoryForClient. refresh and search events fetch offset 0, and
 * loadMore fetches from the listener's offset. Both paths read the shared searchQuery field and
 * use an empty string while it is null. The presenter is registered on the event bus only while a
 * view is attached, and only then can NameHolder search events change the query. Results arrive on
 * the injected scheduler, and each result and error handler checks for a detached view first.
 */
package app.professional.appointments.presentation;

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

    public Bus eventBus;
    public ProfAppointmentRepository repository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;
    /**
     * Holds the last submitted search text and stays null until a search event arrives. An empty
     * string is stored as is but counts as no search when the empty state is chosen.
     */
    public String searchQuery;

    public AppointmentsPresenterImpl(Bus eventBus,
                                     ProfAppointmentRepository repository,
                                     NetworkConnectionWrapper networkConnection,
                                     Scheduler scheduler) {
        this.eventBus = eventBus;
        this.repository = repository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        super.attachView((AppointmentsView) view);
        // Registering on attach and unregistering on detach means search events reach the
        // presenter only while it has a view.
        eventBus.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();

        eventBus.unregister(this);
    }

    @Override
    public void refresh() {
        if (searchQuery == null) {
            fetchAppointments("");
        } else {
            fetchAppointments(searchQuery);
        }
    }

    @SuppressLint("CheckResult")
    public final void fetchAppointments(String query) {
        // Always offset 0, so this is a first-page load; unlike loadAppointmentsPage, no network
        // check is made before subscribing. The fourth subscribe argument runs on subscription and
        // shows loading, and the error and completion handlers hide it.
        repository.getHistoryForClient(0, query)
                .observeOn(scheduler)
                .subscribe(this::onAppointmentsLoaded,
                        throwable -> {
                            if (getView() != null) {
                                ((AppointmentsView) getView()).hideLoading();
                                ((AppointmentsView) getView()).showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                ((AppointmentsView) getView()).hideLoading();
                            }
                        },
                        (subscription) -> ((AppointmentsView) getView()).showLoading());
    }

    public void onAppointmentsLoaded(List<AppointmentItem> items) throws Exception {
        if (getView() != null) {
            // Example: with searchQuery "ann" and an empty list, the no-search-results text shows
            // and the empty layout hides; with no query the empty layout shows instead. The list
            // is replaced in every case, so an empty result also clears the old rows.
            if (items.isEmpty()) {
                if (searchQuery == null || searchQuery.equals("")) {
                    ((AppointmentsView) getView()).showEmptyState();
                    ((AppointmentsView) getView()).hideNoSearchResults();
                } else {
                    ((AppointmentsView) getView()).showNoSearchResults();
                    ((AppointmentsView) getView()).hideEmptyState();
                }
            } else {
                ((AppointmentsView) getView()).hideNoSearchResults();
                ((AppointmentsView) getView()).hideEmptyState();
            }
            ((AppointmentsView) getView()).replaceItems(items);

            // isLastPage judges the page by its size alone. When it reports the last page,
            // finishPagination removes the footer and marks the listener finished.
            if (repository.isLastPage(items.size())) {
                ((AppointmentsView) getView()).finishPagination();
            }
        }
    }


    @Override
    public void createAppointment() {
        eventBus.post(new CreateCashOrderCommand());
    }

    @Subscribe
    public void onSearchFilterEvent(NameHolder nameHolder) {
        // A null name is ignored. Any other name, including an empty one, becomes the stored query
        // and triggers a first-page fetch with it.
        if (nameHolder.name != null) {
            searchQuery = nameHolder.name;
            fetchAppointments(nameHolder.name);
        }
    }

    @Override
    public void loadMore(int currentOffset) {
        if (searchQuery == null) {
            loadAppointmentsPage(currentOffset, "");
        } else {
            loadAppointmentsPage(currentOffset, searchQuery);
        }
    }

    @SuppressLint("CheckResult")
    public final void loadAppointmentsPage(int offset, String searchQuery) {
        if (networkConnection.isNetworkAvailable()) {
            repository.getHistoryForClient(offset, searchQuery)
                    .observeOn(scheduler)
                    .subscribe(items -> {
                                if (getView() != null) {
                                    ((AppointmentsView) getView()).appendItems(items);

                                    if (repository.isLastPage(items.size())) {
                                        ((AppointmentsView) getView()).finishPagination();
                                    }
                                }
                            },
                            throwable -> {
                                // A failed page also calls finishPagination, so the footer is
                                // removed and the listener is marked finished before the error
                                // shows.
                                if (getView() != null) {
                                    ((AppointmentsView) getView()).finishPagination();
                                    ((AppointmentsView) getView()).showError();
                                }
                            },
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer());
        } else {
            ((AppointmentsView) getView()).showNoInternet();
        }
    }
}
