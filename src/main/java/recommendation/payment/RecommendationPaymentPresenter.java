/*
 * Declares the actions a recommendation payment screen asks of its presenter, each keyed by an
 * order id.
 */
package recommendation.payment;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface RecommendationPaymentPresenter extends DaltavikPresentationContract.DaltavikPresenter<RecommendationPaymentView> {
    void confirmOrder(long orderId);

    void loadPaymentSummary(long orderId);

    void changePaymentSource(long orderId, String sourceId);
}
