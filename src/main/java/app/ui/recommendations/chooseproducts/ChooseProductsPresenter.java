/*
 * Presenter contract for choosing products: loading a professional's categories and one category's
 * products, selecting or deselecting single products, and re-showing the kept selection.
 */
package app.ui.recommendations.chooseproducts;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.ProductCategory;

public interface ChooseProductsPresenter extends DaltavikPresentationContract.DaltavikPresenter<ChooseProductsView> {
    void loadProductCategories(long professionalId);
    void loadCategoryProducts(ProductCategory category, long professionalId);
    void selectProduct(Product product);
    void deselectProduct(Product product);
    void restoreSelectedProducts();
}
