/*
 * Callbacks the tip presenter drives: offline notice, loading on and off, error, and the quote to
 * display.
 */
package app.client.payment.approval.tip;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.booking.PaymentQuote;

public interface TipView extends DaltavikPresentationContract.DaltavikView {

    void showNoNetwork();

    void showLoading();

    void hideLoading();

    void showError();

    void showTip(PaymentQuote paymentQuote);
}
