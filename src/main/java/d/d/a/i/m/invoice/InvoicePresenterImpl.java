/*
 * Loads a payment order by id through PaymentOrderInteractor and shows it on the InvoiceView. It
 * checks connectivity first. It then observes the result stream on the injected scheduler.
 * showLoading runs at subscription, the emitted value goes to showInvoice, and hideLoading runs on
 * completion. On failure, hideLoading runs together with showError.
 */
package d.d.a.i.m.invoice;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payments.PaymentOrderInteractor;

import io.reactivex.Scheduler;

/**
 * Invoice presenter implementation
 */
public class InvoicePresenterImpl extends BasePresenter<InvoiceView> implements InvoicePresenter {

    public Scheduler scheduler;
    public PaymentOrderInteractor repository;
    public NetworkConnectionWrapper networkConnection;

    public InvoicePresenterImpl(PaymentOrderInteractor repository, NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.repository = repository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadInvoice(long id) {
        // Without network no request is made, so no loading indicator appears.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        repository.loadPaymentOrder(id)
                .observeOn(scheduler)
                .subscribe(salonMetrics -> {
                    // These null checks drop any result, error or completion that arrives after
                    // the view has been detached.
                    if (getView() != null) getView().showInvoice(salonMetrics);
                }, throwable -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showError();
                    }
                }, () -> {
                    if (getView() != null) getView().hideLoading();
                }, disposable -> getView().showLoading());
    }
}
