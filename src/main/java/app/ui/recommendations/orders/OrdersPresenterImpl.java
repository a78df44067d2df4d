/*
 * Loads the client's orders from the repository and reports them to the attached orders view. A
 * load runs only with a network connection and replaces any load still in flight, and results are
 * delivered on the injected scheduler. Progress is shown when the subscription starts and hidden
 * on completion or error. An empty result goes to showEmpty instead of showOrders.
 */
package app.ui.recommendations.orders;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public class OrdersPresenterImpl extends BasePresenter<OrdersView>
        implements OrdersPresenter {

    public Scheduler scheduler;
    public RecommendationRepository repository;
    public NetworkConnectionWrapper networkConnection;
    /**
     * Holds the latest load's subscription so the next call can dispose it.
     */
    private Disposable ordersDisposable;

    public OrdersPresenterImpl(RecommendationRepository repository,
                               NetworkConnectionWrapper networkConnection,
                               Scheduler scheduler) {
        this.repository = repository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadOrders() {
        if (networkConnection.isNetworkAvailable()) {
            // A newer load disposes the previous one, so a stale result cannot overwrite it.
            if (ordersDisposable != null) {
                ordersDisposable.dispose();
            }
            ordersDisposable = repository.getClientOrders()
                    .observeOn(scheduler)
                    .subscribe(orders -> {
                        if (getView() != null) {
                            // For an empty result, the empty state replaces the list rather than
                            // showing zero rows.
                            if (orders.isEmpty()) {
                                getView().showEmpty();
                            } else {
                                getView().showOrders(orders);
                            }
                        }
                    }, throwable -> {
                        if (getView() != null) {
                            // Progress is hidden here as well because the completion callback does
                            // not follow an error.
                            getView().hideProgress();
                            getView().showError();
                        }
                    }, () -> {
                        if (getView() != null) {
                            getView().hideProgress();
                        }
                    }, disposable -> {
                        if (getView() != null) {
                            getView().showProgress();
                        }
                    });
        } else {
            // Without a network no request is made; only the view is told.
            getView().showNoInternet();
        }
    }
}
