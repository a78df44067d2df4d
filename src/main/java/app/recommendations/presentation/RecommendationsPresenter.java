/*
 * Presenter contract for recommendations: one operation that sends a chosen list of products as
 * recommendations for a professional client.
 */
package app.recommendations.presentation;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.entities.recommendations.Product;

import java.util.List;

public interface RecommendationsPresenter extends DaltavikPresentationContract.DaltavikPresenter<RecommendationsView> {

    void addProductsToClient(ProfessionalClient client, List<Product> products);
}
