/*
 * Asks PaymentQuoteGateway for a quote for an order id and tip fraction and shows the result
 * through TipView. When offline it calls showNoNetwork and makes no request. Otherwise results are
 * observed on the injected scheduler, with loading shown on subscribe and hidden on error or
 * completion.
 */
package app.client.payment.approval.tip;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payment.gateway.PaymentQuoteGateway;

import io.reactivex.Scheduler;

public class TipPresenterImpl extends BasePresenter<TipView> implements TipPresenter {

    public PaymentQuoteGateway repository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public TipPresenterImpl(PaymentQuoteGateway repository, NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.repository = repository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadTip(long id, float percent) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // The Disposable returned by subscribe is not kept, so the request is not cancelled when
        // the view detaches; the null checks below cover that case.
        repository
                .getPaymentQuote(id, percent)
                .observeOn(scheduler)
                .subscribe(paymentQuote -> {
                            // Each emitted quote goes to showTip only while a view is attached.
                            if (getView() != null) {
                                getView().showTip(paymentQuote);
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
