/*
 * Holds the recommendation cart state: the product list and the free-shipping threshold in cents,
 * filled from the repository or from setProducts. Changes to counts, products or the threshold are
 * followed by updateTotals, which recomputes the subtotal of available items and tells the view
 * whether free shipping is reached. Repository results are observed on the injected scheduler and
 * ignored once the view is gone. proceedToCheckout applies the same availability rule (not
 * discontinued, not sold out) to choose between an empty-cart notice, unavailable-item notices for
 * logged-in users, or saving the fulfillable items in the session and navigating for guests.
 */
package app.ui.recommendation;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.UserPreferences;
import app.data.repository.RecommendationRepository;

import common.util.ViewUtils;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class RecommendationPresenterImpl extends BasePresenter<RecommendationView> implements RecommendationPresenter {

    /**
     * Same list instance the view receives through showProducts; setItemCount edits counts in
     * place.
     */
    public List<Product> products;
    /**
     * Stays 0 until details or shipping cost arrive, so until then any subtotal counts as reaching
     * free shipping.
     */
    public int freeShippingCents;

    public RecommendationRepository repository;
    public UserPreferences session;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public RecommendationPresenterImpl(RecommendationRepository recommendationRepository, UserPreferences userPreferences,
                                       NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        repository = recommendationRepository;
        session = userPreferences;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
        this.products = new ArrayList<>();
    }

    @Override
    public void setProducts(List<Product> products) {
        // Requires an attached view: getView() is used without a null check here and in
        // updateTotals.
        this.products = products;
        getView().showProducts(products);
        updateTotals();
    }

    @Override
    public void setItemCount(int position, int itemCount) {
        // The count is stored even with no view attached, so later totals include it; an invalid
        // position throws.
        this.products.get(position).setCount(itemCount);

        if (getView() != null) {
            updateTotals();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadRecommendationDetails(String hash) {
        // Offline, the notice is shown and nothing is subscribed, so no loading indicator appears.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }
        
        // The four callbacks are onNext, onError, onComplete and onSubscribe, and the returned
        // Disposable is not kept, hence the CheckResult suppression. Each callback checks
        // getView() because the view may detach before the response arrives.
        repository.getProRecommendationDetails(hash)
                  .observeOn(scheduler)
                  .subscribe(
                        recommendationDetails -> {
                            if (getView() != null) {
                                // Products and threshold are replaced before showProducts and
                                // updateTotals, so the subtotal reflects the new data; invalid
                                // details are still displayed, then flagged.
                                products = recommendationDetails.getProductSet();
                                freeShippingCents = recommendationDetails.getFreeShippingCents();
                                getView().showProducts(products);
                                updateTotals();
                                if (!recommendationDetails.isValid()) {
                                    getView().showInvalidDetails();
                                }
                            }
                        },
                        throwable -> {
                            // Loading is hidden here as well, because onComplete does not run
                            // after onError.
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        },
                        disposable -> {
                            if (getView() != null) {
                                // onSubscribe runs when the subscription starts, before any
                                // result, so the loading indicator appears first.
                                getView().showLoading();
                            }
                        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadShippingCost() {
        // Offline, the shipping-cost load is skipped silently and the previous threshold stays.
        if (!networkConnection.isNetworkAvailable()) {
            return;
        }
        // Errors go to NoOpErrorConsumer and the completion and subscription callbacks are empty,
        // so this request shows no loading or error UI.
        repository.getShippingCost()
                .observeOn(scheduler)
                .subscribe(
                        shippingCost -> {
                            if (getView() != null) {
                                freeShippingCents = shippingCost.getFreeShippingCents();
                                updateTotals();
                            }
                        },
                        NoOpErrorConsumer.instance,
                        io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                        io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    /**
     * Sums salesPrice times count over items that are neither discontinued nor sold out. Example:
     * 1250 × 2 plus 999 × 1 gives 3499; with a 5000 threshold the view gets
     * showFreeShippingRemaining(5000), the threshold itself rather than the 1501 difference, and
     * at 5000 or more it gets showFreeShippingReached.
     */
    public final void updateTotals() {
        int totalAmount = 0;

        for (Product product : this.products) {
            if (!product.isDiscontinued() && !product.isSoldOut()) {
                totalAmount += product.getSalesPrice() * product.getCount();
            }
        }

        getView().showSubtotal(totalAmount);

        if (totalAmount >= freeShippingCents) {
            getView().showFreeShippingReached();
        } else {
            getView().showFreeShippingRemaining(freeShippingCents);
        }
    }

    @Override
    public void proceedToCheckout() {
        // Check if cart is empty
        int qtyOfAvailableItems = 0;
        // Quantities are summed, not product entries, so a cart whose available products all have
        // count 0 counts as empty.
        for (Product product : products) {
            if (!product.isDiscontinued() && !product.isSoldOut()) {
                qtyOfAvailableItems += product.getCount();
            }
        }

        if (qtyOfAvailableItems == 0) {
            getView().showEmptyCart();
            return;
        }

        // Logged-in users get availability notices from this branch instead of navigation to
        // checkout.
        if (session.isLoggedIn()) {
            int qtyOfUnavailableItems = 0;

            // Counts unavailable entries regardless of their quantities and compares that with the
            // list size.
            for (Product product : products) {
                if (product.isDiscontinued() || product.isSoldOut()) {
                    qtyOfUnavailableItems++;
                }
            }
            if (qtyOfUnavailableItems >= products.size()) {
                getView().showAllItemsUnavailable();
            } else {
                getView().showSomeItemsUnavailable(this.products);
            }
        } else {
            // Guests get only available products with a positive count. Example: A available ×2, B
            // sold out ×1 and C available ×0 yield [A].
            List<Product> fulfillableProducts = new ArrayList<>();
            for (Product product : this.products) {
                if (!product.isDiscontinued() && !product.isSoldOut() && product.getCount() > 0) {  // Ignore all items that are sold out or discontinued
                    fulfillableProducts.add(product);
                }
            }
            // The preference flag and session products are written before navigateToCheckout, so
            // they are already stored when navigation begins.
            ViewUtils.putBoolean(session.storage.preferences, "pro_recommendation_flow", true);
            session.setProducts(fulfillableProducts);
            getView().navigateToCheckout();
        }
    }

}
