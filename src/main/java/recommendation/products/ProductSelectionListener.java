/*
 * Forwards the product line adapter's add and remove taps to the activity's presenter, so each tap
 * changes the shared selection and triggers the view updates in addProduct and removeProduct.
 */
package recommendation.products;

import com.daltavik.Daltavik.ui.recommendations.client.chooseProducts.ChooseProductsActivity;
import com.daltavik.core.entities.recommendations.Product;

import app.recommendations.adapters.ProductLineAdapter;

public class ProductSelectionListener implements ProductLineAdapter.SelectionListener {

    public final ChooseProductsActivity activity;

    public ProductSelectionListener(ChooseProductsActivity activity) {
        this.activity = activity;
    }

    @Override public void onRemoveClick(Product product) {
        activity.presenter.removeProduct(product);
    }

    @Override public void onAddClick(Product product) {
        activity.presenter.addProduct(product);
    }
}
