/*
 * Contract for the approval presenter: load one payment order by id, approve or decline it, and
 * apply a tip fraction to it.
 */
package app.client.payment.approval;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface PaymentApprovalPresenter extends DaltavikPresentationContract.DaltavikPresenter<PaymentApprovalView> {
    void loadPaymentOrder(long id);
    void approve();
    void declineOrder();

    void applyTipPercent(float percent);
}
