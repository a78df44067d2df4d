/*
 * Loads pending appointments for the payment-orders list and pushes them into a PaymentOrdersView.
 * fetchPaymentOrders gets first pages from getPendingForClient at offset 0, and
 * loadPaymentOrdersPage gets later pages. reloadToOffset asks for the list again through
 * getPendingProfAppointments so the view can diff it in place. All three read the shared
 * searchQuery field, which NameHolder search events change, and each checks network availability
 * before making a request. While a view is attached the presenter is registered on the event bus,
 * where PaymentHolder events also decide which creation message to show.
 */
package app.professional.paymentorders.presentation;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.booking.CreateCashOrderCommand;
import app.booking.NameHolder;
import app.booking.PaymentHolder;
import app.appointments.repository.ProfAppointmentRepository;
import app.booking.model.AppointmentItem;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import java.util.List;

public class PaymentOrdersPresenterImpl extends BasePresenter implements PaymentOrdersPresenter {

    public Bus eventBus;
    public ProfAppointmentRepository repository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;
    /**
     * Null until a search event arrives. updateEmptyState treats both null and empty as no search,
     * but reloadToOffset treats only a non-empty value as a search.
     */
    public String searchQuery;

    public PaymentOrdersPresenterImpl(Bus eventBus,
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
        super.attachView((PaymentOrdersView) view);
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
            fetchPaymentOrders("");
        } else {
            fetchPaymentOrders(searchQuery);
        }
    }

    @SuppressLint("CheckResult")
    public final void fetchPaymentOrders(String query) {
        // Without network, showNoInternet runs and no request is made.
        if (networkConnection.isNetworkAvailable()) {
            // Offset 0 makes this a first-page load. The subscription callback shows loading, and
            // both the error and completion handlers hide it.
            repository.getPendingForClient(0, query)
                    .observeOn(scheduler)
                    .subscribe(this::onFirstPageLoaded,
                            throwable -> {
                                if (getView() != null) {
                                    ((PaymentOrdersView) getView()).hideLoading();
                                    ((PaymentOrdersView) getView()).showError();
                                }
                            },
                            () -> {
                                if (getView() != null) {
                                    ((PaymentOrdersView) getView()).hideLoading();
                                }
                            },
                            (subscription) -> ((PaymentOrdersView) getView()).showLoading());
        } else {
            ((PaymentOrdersView) getView()).showNoInternet();
        }
    }

    public void onFirstPageLoaded(List<AppointmentItem> items) throws Exception {
        if (getView() != null) {
            // Empty pages choose between the empty layout and the no-results text through
            // updateEmptyState, and non-empty pages hide both. The list is then replaced, and
            // pagination is closed when isLastPage accepts the page size.
            if (items.isEmpty()) {
                updateEmptyState();
            } else {
                ((PaymentOrdersView) getView()).hideNoSearchResults();
                ((PaymentOrdersView) getView()).hideEmptyState();
            }
            ((PaymentOrdersView) getView()).replaceItems(items);

            if (repository.isLastPage(items.size())) {
                ((PaymentOrdersView) getView()).finishPagination();
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void reloadToOffset(int currentOffset) {
        // With an active search the offset is ignored and the first page is fetched again with the
        // query, because the offset request below carries no query. Example: searchQuery "lee"
        // with offset 40 leads to fetchPaymentOrders("lee") from offset 0.
        if (searchQuery != null && !searchQuery.isEmpty()) {
            fetchPaymentOrders(searchQuery);
            return;
        }
        if (networkConnection.isNetworkAvailable()) {
            // A failure here only shows the error message. No loading indicator was shown, since
            // NoOpConsumer fills the subscription slot, and pagination state is left as it was.
            repository.getPendingProfAppointments(currentOffset)
                    .observeOn(scheduler)
                    .subscribe(this::onReloadLoaded,
                            throwable -> {
                                if (getView() != null) {
                                    ((PaymentOrdersView) getView()).showError();
                                }
                            },
                            NoOpAction.INSTANCE,
                            NoOpConsumer.INSTANCE);
        } else {
            ((PaymentOrdersView) getView()).showNoInternet();
        }
    }

    /**
     * Unlike onFirstPageLoaded, this neither resets load-more nor checks isLastPage. The list is
     * diffed in place.
     */
    public void onReloadLoaded(List<AppointmentItem> items) throws Exception {
        // If the view was detached while the reload ran, the result is dropped.
        if (getView() != null) {
            if (items.isEmpty()) {
                updateEmptyState();
            } else {
                ((PaymentOrdersView) getView()).hideNoSearchResults();
                ((PaymentOrdersView) getView()).hideEmptyState();
            }
            ((PaymentOrdersView) getView()).updateItems(items);
        }
    }

    public final void updateEmptyState() {
        // Example: an empty page with searchQuery null or "" shows the empty layout, and with
        // "kim" it shows the no-results text. Callers check getView before calling this.
        if (searchQuery == null || searchQuery.equals("")) {
            ((PaymentOrdersView) getView()).showEmptyState();
            ((PaymentOrdersView) getView()).hideNoSearchResults();
        } else {
            ((PaymentOrdersView) getView()).showNoSearchResults();
            ((PaymentOrdersView) getView()).hideEmptyState();
        }
    }

    @Override
    public void createPaymentOrder() {
        // The presenter only posts the command and keeps no state about the request.
        eventBus.post(new CreateCashOrderCommand());
    }

    @Subscribe
    public void onPaymentOrderCreationEvent(PaymentHolder holder) {
        if (holder == null) return;

        // Branches on the declaration position of holder.mode's enum constant: 0 shows the cash
        // message, 1 the general created message, 2 an error, and any later constant shows
        // nothing. Reordering that enum changes this mapping.
        int ordinal = holder.mode.ordinal();
        if (ordinal == 0) {
            ((PaymentOrdersView) getView()).showPaymentOrderCashCreated();
        } else if (ordinal == 1) {
            ((PaymentOrdersView) getView()).showPaymentOrderCreated();
        } else if (ordinal == 2) {
            ((PaymentOrdersView) getView()).showError();
        }
    }

    @Subscribe
    public void onSearchFilterEvent(NameHolder nameHolder) {
        // A null name is ignored. Any other name, including an empty one, is stored, and a first
        // page is fetched with it.
        if (nameHolder.name != null) {
            searchQuery = nameHolder.name;
            fetchPaymentOrders(nameHolder.name);
        }
    }

    @Override
    public void loadMore(int currentOffset) {
        if (searchQuery == null) {
            loadPaymentOrdersPage(currentOffset, "");
        } else {
            loadPaymentOrdersPage(currentOffset, searchQuery);
        }
    }

    @SuppressLint("CheckResult")
    public final void loadPaymentOrdersPage(int offset, String searchQuery) {
        if (networkConnection.isNetworkAvailable()) {
            repository.getPendingForClient(offset, searchQuery)
                    .observeOn(scheduler)
                    .subscribe(items -> {
                                if (getView() != null) {
                                    ((PaymentOrdersView) getView()).appendItems(items);

                                    if (repository.isLastPage(items.size())) {
                                        ((PaymentOrdersView) getView()).finishPagination();
                                    }
                                }
                            },
                            throwable -> {
                                // A failed page closes pagination and then shows the error.
                                if (getView() != null) {
                                    ((PaymentOrdersView) getView()).finishPagination();
                                    ((PaymentOrdersView) getView()).showError();
                                }
                            },
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer());
        } else {
            ((PaymentOrdersView) getView()).showNoInternet();
        }
    }
}
