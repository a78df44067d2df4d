/*
 * Declares the recommendation details actions: changing a product count, continuing toward
 * checkout, and loading either by recommendation hash or from a payment order.
 */
package app.recommendations.details;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface RecommendationDetailsPresenter extends DaltavikPresentationContract.DaltavikPresenter<RecommendationDetailsView> {

    void setProductCount(int position, int newCount);

    void onContinueClicked();

    void loadRecommendations(String hash);

    void loadPaymentOrder(String orderId);
}
