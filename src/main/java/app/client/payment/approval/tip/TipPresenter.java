/*
 * Contract for a presenter that loads a payment quote for an order id at a given tip fraction.
 */
package app.client.payment.approval.tip;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface TipPresenter extends DaltavikPresentationContract.DaltavikPresenter<TipView> {
    void loadTip(long id, float percent);
}
