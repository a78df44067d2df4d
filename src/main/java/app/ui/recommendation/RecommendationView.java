/*
 * Callbacks the recommendation presenter drives: loading state, the product list, subtotal and
 * free-shipping threshold, checkout outcomes (empty cart, unavailable items, navigation), and
 * error and no-network notices.
 */
package app.ui.recommendation;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.recommendations.Product;

import java.util.List;

public interface RecommendationView extends DaltavikPresentationContract.DaltavikView {

    void showLoading();

    void hideLoading();

    void showProducts(List<Product> list);

    void showInvalidDetails();

    void showEmptyCart();

    void showAllItemsUnavailable();

    void showSomeItemsUnavailable(List<Product> list);

    void showSubtotal(int subtotal);

    void showFreeShippingReached();

    void showFreeShippingRemaining(int freeShippingCents);

    void showError();

    void showNoNetwork();

    void navigateToCheckout();

}
