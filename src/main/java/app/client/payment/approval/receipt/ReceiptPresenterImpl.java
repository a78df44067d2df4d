/*
 * Loads an order summary through OrderSummaryGateway and passes it to the receipt view as
 * ProductInfo. When offline it calls showNoNetwork and makes no request. Otherwise results are
 * observed on the injected scheduler, with loading shown on subscribe and hidden on error or
 * completion.
 */
package app.client.payment.approval.receipt;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payment.gateway.OrderSummaryGateway;

import io.reactivex.Scheduler;

public class ReceiptPresenterImpl extends BasePresenter<ReceiptView> implements ReceiptPresenter {

    public OrderSummaryGateway repository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public ReceiptPresenterImpl(OrderSummaryGateway repository, NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.repository = repository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadReceipt(long id) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // Every emitted summary goes to showReceipt, but hideLoading waits for completion, so a
        // source that never completes keeps the loader visible.
        repository
                .getOrderSummary(id)
                .observeOn(scheduler)
                .subscribe(productInfo -> {
                            // Each callback checks for a view because the result may arrive after
                            // it has detached.
                            if (getView() != null) {
                                getView().showReceipt(productInfo);
                            }
                        }
                        , throwable -> {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        }
                        , disposable -> getView().showLoading());
    }
}
