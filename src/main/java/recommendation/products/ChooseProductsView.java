/*
 * Screen callbacks for choosing products: brand and product lists, the chosen brand, progress and
 * error states, and the selection summary, which is made of total profit, per-brand count, the
 * full selection and an empty state.
 */
package recommendation.products;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.ProductBrand;

import java.util.List;

public interface ChooseProductsView extends DaltavikPresentationContract.DaltavikView {
    void showBrands(List<ProductBrand> brands);

    void showProgress();

    void hideProgress();

    void showError();

    void showNoInternet();

    void showTotalProfit(long profit);

    void showSelectedBrand(ProductBrand brand);

    void showBrandProducts(List<Product> products);

    void showBrandCount(long brandId, int count);

    void updateSelectedProducts(List<Product> products);

    void showSelectedProducts(List<Product> selectedProducts);

    void showEmptySelection();
}
