/*
 * Contract for a presenter that loads one order summary by id for the receipt screen.
 */
package app.client.payment.approval.receipt;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ReceiptPresenter extends DaltavikPresentationContract.DaltavikPresenter<ReceiptView> {
    void loadReceipt(long id);
}
