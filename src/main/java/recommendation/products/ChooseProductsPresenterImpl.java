/*
 * Keeps the product selection for one recommendation and drives the product-choosing screen.
 * Brands, and then one brand's products, are fetched from the repository with callbacks on the
 * injected scheduler, and a successful product load makes that brand the current one. addProduct
 * and removeProduct change the shared selectedProducts list and then push the new total profit,
 * the count for the current brand and the full selection to the view. refreshSelection sends the
 * stored selection to the view again.
 */
package recommendation.products;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.ProductBrand;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

public class ChooseProductsPresenterImpl extends BasePresenter<ChooseProductsView>
        implements ChooseProductsPresenter {

    public RecommendationRepository repository;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;
    /**
     * Brand whose products were last loaded. It is null until the first successful
     * loadBrandProducts, and the per-brand count is skipped while it is null.
     */
    public ProductBrand selectedBrand;
    /**
     * Selected products in the order they were added; addProduct does not look for an existing
     * entry, so the same product can appear twice.
     */
    public List<Product> selectedProducts;


    public ChooseProductsPresenterImpl(RecommendationRepository repository,
            NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.repository = repository;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
        selectedProducts = new ArrayList<>();
        selectedBrand = null;
    }

    /**
     * Sums getArtistEstimatedProfit over the whole selection, so an empty selection gives 0.
     * Example: products with 150 and 250 give 400.
     */
    public final int calculateTotalProfit() {
        int total = 0;
        for(Product product : selectedProducts) {
            total += product.getArtistEstimatedProfit();
        }
        return total;
    }

    /**
     * Counts selected products whose brand id equals the current brand's id. It dereferences
     * selectedBrand, so callers check it for null first, as addProduct and removeProduct do.
     * Example: a selection with brands A, B, A and A current gives 2.
     */
    public final int countSelectedForBrand() {
        int count = 0;
        for(Product product : selectedProducts) {
            if(selectedBrand.getId() == product.getBrand().getId()) {
                count++;
            }
        }
        return count;
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadBrands(long categoryId) {
        // getView() is not null-checked here, so a view must be attached when loadBrands is
        // called.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // Uses the same callback pattern as loading categories: progress shows when the
        // subscription starts, hides on completion or error, and the brands go to the view if one
        // is attached.
        repository.getClientBrandsByCategory(categoryId)
                .observeOn(scheduler)
                .subscribe(brands -> {
                            if (getView() != null) {
                                getView().showBrands(brands);
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        },
                        subscription -> {
                            if (getView() != null) {
                                getView().showProgress();
                            }
                        }
                );
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadBrandProducts(ProductBrand brand, long categoryId) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // No progress is shown for this load, because the completion and subscription slots get
        // RxJava's empty action and empty consumer; an error only shows the error message.
        repository.getClientRecommendationsProducts(categoryId, brand.getId())
                .observeOn(scheduler)
                .subscribe(products -> {
                            if (getView() != null) {
                                // The brand becomes current only once its products arrive with a
                                // view attached, so a failed load keeps the previous brand.
                                selectedBrand = brand;
                                getView().showSelectedBrand(selectedBrand);
                                getView().showBrandProducts(products);
                                // The full selection follows the new product list, so the view
                                // receives it after the products it applies to.
                                getView().updateSelectedProducts(selectedProducts);
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().showError();
                            }
                        },
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                );
    }

    @Override
    public void addProduct(Product product) {
        // Nothing changes without a view or for a sold-out product.
        if (getView() == null
                || product.isSoldOut()) {
            return;
        }

        selectedProducts.add(product);
        // The total is recomputed over the whole list on each change rather than kept as a running
        // sum; the int widens to the view's long parameter.
        getView().showTotalProfit(calculateTotalProfit());

        if (selectedBrand != null) {
            getView().showBrandCount(
                    selectedBrand.getId(),
                    countSelectedForBrand()
            );
        }
        getView().updateSelectedProducts(selectedProducts);
    }

    @Override
    public void removeProduct(Product product) {
        if (getView() == null) {
            return;
        }

        // List.remove drops only the first element equal to the product by equals; if none
        // matches, nothing is removed but the view is still updated.
        selectedProducts.remove(product);
        // An empty selection shows the empty state instead of a total of 0.
        if (!selectedProducts.isEmpty()) {
            getView().showTotalProfit(calculateTotalProfit());
        } else {
            getView().showEmptySelection();
        }
        if (selectedBrand != null) {
            getView().showBrandCount(selectedBrand.getId(), countSelectedForBrand());
        }
        getView().updateSelectedProducts(selectedProducts);
    }

    @Override
    public void refreshSelection() {
        // Nothing is sent when the selection is empty or no view is attached.
        if (!selectedProducts.isEmpty() && getView() != null) {
            getView().showSelectedProducts(selectedProducts);
        }
    }

}
