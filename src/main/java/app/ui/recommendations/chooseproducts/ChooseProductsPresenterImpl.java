/*
 * Loads a professional's categories and a category's products from the repository, delivering
 * results on the given scheduler to the attached view. Both loads check network availability first
 * and report showNetworkError instead of calling the repository. The products the user picks are
 * kept in selectedProducts across category switches. Each selection change updates the empty or
 * non-empty state, the badge count for a category and the view's product list. selectedCategory is
 * set only after a non-empty product load, so badge updates are skipped until one has succeeded.
 * Stream callbacks check getView() for null because results can arrive after the view is gone.
 */
package app.ui.recommendations.chooseproducts;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.ProductCategory;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductsPresenterImpl extends BasePresenter<ChooseProductsView>
        implements ChooseProductsPresenter {

    public RecommendationRepository repository;
    public io.reactivex.Scheduler scheduler;
    public NetworkConnectionWrapper networkConnection;

    public ProductCategory selectedCategory;
    public List<Product> selectedProducts;

    public ChooseProductsPresenterImpl(RecommendationRepository repository,
                                       NetworkConnectionWrapper networkConnection,
                                       io.reactivex.Scheduler scheduler) {
        this.repository = repository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;

        selectedProducts = new ArrayList<>();
        selectedCategory = null;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadProductCategories(long professionalId) {
        // getView() is used here without the null check the callbacks use, so this method expects
        // an attached view when called.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNetworkError();
            return;
        }

        repository.getProProductCategories(professionalId)
                .observeOn(scheduler)
                .subscribe(productCategories -> {
                    if (getView() != null) {
                        getView().showProductCategories(productCategories);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showError();
                    }
                }, () -> {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }, disposable -> {
                    if (getView() != null) {
                        getView().showLoading();
                    }
                });

    }

    @SuppressLint("CheckResult")
    @Override
    public void loadCategoryProducts(ProductCategory category, long professionalId) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNetworkError();
            return;
        }

        repository.getProRecommendationsProducts(professionalId, category.getId())
                .observeOn(scheduler)
                .subscribe(products -> {
                    if (getView() != null) {
                        // An empty result leaves selectedCategory and the shown list unchanged and
                        // only shows the no-products state.
                        if (!products.isEmpty()) {
                            selectedCategory = category;
                            getView().showSelectedCategory(selectedCategory);
                            getView().showCategoryProducts(products);
                            // The whole selection is pushed after the new list so that products
                            // picked in earlier categories stay marked.
                            getView().updateSelectedProducts(selectedProducts);
                        } else {
                            getView().showNoProducts();
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showError();
                    }
                });
    }

    @Override
    public void selectProduct(Product product) {
        if (getView() == null) return;
        // Sold-out products are never added to the selection.
        if (product.isSoldOut()) return;

        // add does not check for duplicates, so a product passed twice is counted twice.
        selectedProducts.add(product);
        getView().showSelectionNotEmpty();
        if (selectedCategory != null) {
            // The count is for the displayed category, not the product's own category.
            getView().updateSelectedCount(selectedCategory.getId(), countSelectedInCategory());
        }
        getView().updateSelectedProducts(selectedProducts);
    }

    @Override
    public void deselectProduct(Product product) {
        if (getView() == null) return;

        // remove uses Product equality and drops only the first matching entry.
        selectedProducts.remove(product);
        if (!selectedProducts.isEmpty()) {
            getView().showSelectionNotEmpty();
        } else {
            getView().showSelectionEmpty();
        }

        if (selectedCategory != null) {
            // Unlike selectProduct, this counts by the removed product's own category, so its
            // badge is updated even when another category is displayed.
            getView().updateSelectedCount(product.getProductCategory().getId(),
                    countSelectedWithCategoryId(product.getProductCategory().getId()));
        }

        getView().updateSelectedProducts(selectedProducts);
    }

    @Override
    public void restoreSelectedProducts() {
        // With an empty selection the view is not called at all.
        if (!selectedProducts.isEmpty() && getView() != null) {
            getView().showSelectedProducts(selectedProducts);
        }
    }

    /**
     * Requires selectedCategory to be non-null; selectProduct only calls it after checking that.
     */
    public final int countSelectedInCategory() {
        return countSelectedWithCategoryId(selectedCategory.getId());
    }

    /**
     * Linear scan by category id; for example, selected products in categories 3, 5 and 3 give 2
     * for id 3.
     */
    private int countSelectedWithCategoryId(long categoryId) {
        int counter = 0;

        for (Product product : selectedProducts) {
            if (categoryId == product.getProductCategory().getId()) counter++;
        }

        return counter;
    }
}
