/*
 * Callbacks the approval presenter drives: network, loading and error states, order details and
 * amounts, and a signal when approve or decline succeeds.
 */
package app.client.payment.approval;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.booking.SalonDetails;

public interface PaymentApprovalView extends DaltavikPresentationContract.DaltavikView {

    void showNoNetwork();

    void showLoading();

    void hideLoading();

    void showError();

    void showPaymentOrderInfo(SalonDetails salonDetails);

    void showPaymentAmounts(SalonDetails salonDetails);

    void onApprovalFinished();
}
