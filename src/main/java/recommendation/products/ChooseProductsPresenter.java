/*
 * Presenter contract for choosing products: it loads brands for a category, loads one brand's
 * products, adds or removes products in a running selection, and re-shows that selection.
 */
package recommendation.products;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.ProductBrand;

public interface ChooseProductsPresenter extends
        DaltavikPresentationContract.DaltavikPresenter<ChooseProductsView> {

    void loadBrands(long categoryId);

    /**
     * The same categoryId used for loadBrands scopes the product query together with the brand's
     * id.
     */
    void loadBrandProducts(ProductBrand brand, long categoryId);

    void addProduct(Product product);

    void removeProduct(Product product);

    void refreshSelection();
}
