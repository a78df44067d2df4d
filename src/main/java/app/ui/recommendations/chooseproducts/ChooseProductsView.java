/*
 * Screen callbacks the presenter drives: category and product lists, the current selection and
 * per-category badge counts, errors, loading, and whether any product is selected.
 */
package app.ui.recommendations.chooseproducts;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.ProductCategory;

import java.util.List;

public interface ChooseProductsView extends DaltavikPresentationContract.DaltavikView {
    void showProductCategories(List<ProductCategory> products);
    void showSelectedCategory(ProductCategory category);
    void showCategoryProducts(List<Product> products);

    void updateSelectedProducts(List<Product> products);
    void showSelectedProducts(List<Product> products);
    /**
     * The presenter passes a category id as serviceId.
     */
    void updateSelectedCount(long serviceId, int selectedCount);

    void showNetworkError();
    void showError();
    void showNoProducts();

    void showLoading();
    void hideLoading();

    void showSelectionNotEmpty();
    void showSelectionEmpty();
}
