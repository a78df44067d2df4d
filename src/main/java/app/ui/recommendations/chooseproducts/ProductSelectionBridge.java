/*
 * Forwards row selection and deselection from the products adapter to the activity's presenter,
 * which owns the selected list and updates the view; the activity's presenter must be set before
 * any row is tapped.
 */
package app.ui.recommendations.chooseproducts;

import com.daltavik.Daltavik.ui.recommendations.professional.chooseProducts.ChooseProductsActivity;
import com.daltavik.core.entities.recommendations.Product;

public class ProductSelectionBridge implements ProductsAdapter.SelectionListener {
    public final ChooseProductsActivity activity;

    public ProductSelectionBridge(ChooseProductsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProductDeselected(Product product) {
        activity.presenter.deselectProduct(product);
    }

    @Override
    public void onProductSelected(Product product) {
        activity.presenter.selectProduct(product);
    }
}
