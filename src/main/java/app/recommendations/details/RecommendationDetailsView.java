/*
 * Lists the calls the recommendation details presenter makes on its screen: loading, error and
 * retry states, the details and subtotal, checkout or minimum-order messages, and the three
 * navigation targets.
 */
package app.recommendations.details;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.recommendations.Product;

import java.util.List;

public interface RecommendationDetailsView extends DaltavikPresentationContract.DaltavikView {
    void enableCheckout();

    void showInvalidRecommendation();

    void showSubtotal(int subtotal);

    void navigateToCheckout();

    void showMinimumOrderMessage(int freeShippingCents);

    void showLoading();

    void showError();

    void hideLoading();

    void showRetry();

    void showEmptyCartMessage();

    void showRecommendationDetails(String recommendedBy, String business, List<Product> productSet, int freeShippingCents);

    void navigateToShipping();

    void navigateToShippingAddresses(List<Product> products, String recommendationHash);
}
