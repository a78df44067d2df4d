/*
 * Loads the professional's orders from the repository and reports each stage to the attached
 * OrdersView. It shows loading when the subscription starts, then delivers the list or the empty
 * state, and finally an error or the end of loading.
 */
package app.ui.professional.recommendations.orders;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class OrdersPresenterImpl extends BasePresenter<OrdersView> implements OrdersPresenter {

    public RecommendationRepository repository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;
    private Disposable ordersDisposable;

    public OrdersPresenterImpl(RecommendationRepository repository, NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.repository = repository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadOrders() {
        // Without a network the view is told at once, and neither a request nor a loading
        // indicator is started.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // The subscription is kept so that a newer load disposes the previous one. Results can
        // arrive after detachView, and each callback checks getView() first. Loading is hidden
        // both on error and on completion.
        if (ordersDisposable != null) {
            ordersDisposable.dispose();
        }
        // Results and callbacks are delivered on the injected scheduler, which is where the view
        // methods run.
        ordersDisposable = repository.getProfessionalOrders()
                .observeOn(scheduler)
                .subscribe(orders -> {
                    if (getView() != null) {
                        // An empty list goes to showEmptyState rather than showOrders, so
                        // showOrders is never called with an empty list.
                        if (orders.isEmpty()) {
                            getView().showEmptyState();
                        } else {
                            getView().showOrders(orders);
                        }
                    }
                }, error -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showError();
                    }
                }, () -> {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }, disposable -> {
                    // This fourth callback runs when the subscription starts, before any result,
                    // so the loading view appears first.
                    if (getView() != null) {
                        getView().showLoading();
                    }
                });
    }
}
