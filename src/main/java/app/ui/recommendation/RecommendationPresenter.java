/*
 * Contract for the recommendation screen's presenter: it accepts product lists and per-item
 * quantity changes, loads recommendation details by hash and the shipping cost, and starts
 * checkout.
 */
package app.ui.recommendation;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.recommendations.Product;

import java.util.List;

public interface RecommendationPresenter extends DaltavikPresentationContract.DaltavikPresenter<RecommendationView> {

    void setProducts(List<Product> products);

    void setItemCount(int position, int count);

    void proceedToCheckout();

    void loadRecommendationDetails(String hash);

    void loadShippingCost();

}
