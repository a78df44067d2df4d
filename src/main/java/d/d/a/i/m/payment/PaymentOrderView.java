/*
 * Screen callbacks driven by the payment order presenter: order and detail display, loading and
 * error states, card and payout setup outcomes, payment dialogs, the paid-info hint, completion,
 * and call permission results.
 */
package d.d.a.i.m.payment;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.PricingSheet;

public interface PaymentOrderView extends DaltavikPresentationContract.DaltavikView {

    void showOrder(PricingSheet paymentOrder);

    void showOrderDetails(PricingSheet paymentOrder);

    void hideLoading();

    void showError();

    void showNoNetwork();

    void showCardPayment();

    void showPayoutSetupNeeded();

    void showNoServices();

    void showLoading();

    void showCashPaymentDialog();

    void showCardPaymentDialog();

    void showPaidInfoHint();

    void hidePaidInfo();

    void onPaymentCompleted();

    void dialPhone(String number);

    void showCallRationale();

    void showCallDenied();
}
