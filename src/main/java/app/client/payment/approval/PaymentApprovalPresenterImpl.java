/*
 * Drives the payment approval screen. loadPaymentOrder fetches an order through the gateway, keeps
 * it in paymentOrder and pushes its info and amounts to the view. applyTipPercent rewrites tip and
 * total on that kept order, approve submits the whole order and declineOrder sends only its id.
 * Each network call first checks connectivity, observes results on the injected scheduler, shows
 * loading on subscribe and hides it on error or completion. An order must be loaded before
 * approve, declineOrder or applyTipPercent run.
 */
package app.client.payment.approval;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.payment.gateway.PaymentOrderGateway;
import app.ui.model.booking.SalonDetails;

import io.reactivex.Scheduler;

public class PaymentApprovalPresenterImpl extends BasePresenter<PaymentApprovalView> implements PaymentApprovalPresenter {

    public PaymentOrderGateway repository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;
    /**
     * Order last delivered by loadPaymentOrder while a view was attached. It is null until then,
     * and applyTipPercent changes it in place.
     */
    public SalonDetails paymentOrder;

    public PaymentApprovalPresenterImpl(PaymentOrderGateway repository, NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.repository = repository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadPaymentOrder(long id) {
        // When offline the view gets showNoNetwork and no request is made.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // The fourth subscribe argument runs on subscription, so loading shows before any result
        // arrives. hideLoading runs only on error or completion, not on each success item.
        repository
                .getPaymentOrder(id)
                .observeOn(scheduler)
                .subscribe(salonDetails -> {
                            // A result can arrive after the view has detached, so each callback
                            // checks getView() first, and the order is kept only while a view is
                            // present.
                            if (getView() != null) {
                                paymentOrder = salonDetails;
                                getView().showPaymentOrderInfo(salonDetails);
                                getView().showPaymentAmounts(salonDetails);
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

    @SuppressLint("CheckResult")
    @Override
    public void approve() {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // Sends the kept order, including any tip and total written by applyTipPercent.
        repository.submitPaymentOrder(paymentOrder)
                .observeOn(scheduler)
                .subscribe(paymentOrder -> {
                            // The emitted value shadows the field name here and is ignored; only
                            // the fact of success reaches the view.
                            if (getView() != null) {
                                getView().onApprovalFinished();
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

    @SuppressLint("CheckResult")
    @Override
    public void declineOrder() {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // Only the id of the kept order is sent, so paymentOrder must already be set.
        repository.declinePaymentOrder(paymentOrder.id)
                .observeOn(scheduler)
                .subscribe(paymentOrder -> {
                            if (getView() != null) {
                                getView().onApprovalFinished();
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

    /**
     * percent is a fraction, not a whole number. Both tip and total derive from baseTotal, so
     * switching tabs repeatedly never compounds the tip. The method runs synchronously with no
     * network check.
     */
    @Override
    public void applyTipPercent(float percent) {
        // total = base amount + tip, tip = percent of the base amount
        paymentOrder.total = paymentOrder.baseTotal + percent * paymentOrder.baseTotal;
        // Example: baseTotal 40 and percent 0.25 give tip 10 and total 50. Percent 0 gives
        // tip 0 and total 40.
        paymentOrder.tip = percent * paymentOrder.baseTotal;
        // The view redraws the amounts from the order changed in place above.
        getView().showPaymentAmounts(paymentOrder);
    }
}
