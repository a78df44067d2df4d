/*
 * Loads a recommendation, either by hash or from an existing payment order, keeps its product list
 * and free-shipping threshold, and recomputes the subtotal in cents whenever counts change.
 * onContinueClicked then routes by login state. Logged-in users go on to the shipping-address
 * screen with the full list and hash. Logged-out users have their available, nonzero products and
 * the hash saved to preferences before going to shipping. products, freeShippingCents and
 * recommendationHash are filled by the load callbacks and read by the other methods.
 */
package app.recommendations.details;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import common.util.ViewUtils;
import app.data.UserPreferences;
import app.data.repository.RecommendationRepository;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class RecommendationDetailsPresenterImpl extends BasePresenter<RecommendationDetailsView> implements RecommendationDetailsPresenter {
    public RecommendationRepository recommendationRepository;
    public UserPreferences cartManager;
    public List<Product> products;
    /**
     * Threshold in cents; it stays 0 until a load succeeds, so before then any subtotal meets it.
     */
    public int freeShippingCents;
    public String recommendationHash;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public RecommendationDetailsPresenterImpl(RecommendationRepository recommendationRepository, UserPreferences cartManager, NetworkConnectionWrapper networkConnectionHelper, Scheduler scheduler) {
        this.recommendationRepository = recommendationRepository;
        this.cartManager = cartManager;
        this.networkConnection = networkConnectionHelper;
        this.scheduler = scheduler;
        products = new ArrayList<>();
    }

    @Override
    public void setProductCount(int position, int count) {
        // The count is changed even with no view attached, but totals are recomputed only with a
        // view, because updateTotals calls the view without checking.
        products.get(position).setCount(count);
        if (getView() != null) {
            updateTotals();
        }
    }

    // Sums the price in cents of the available products and compares it with the free shipping threshold
    public final void updateTotals() {
        int minimumCentsMet = 0;
        for (Product product : products) {
            if (!product.isDiscontinued() && !product.isSoldOut()) {
                // Unavailable products are skipped. For counts 2 and 1 at 1250 and 800 cents the
                // subtotal is 3300, which shows the minimum message against a 3500 threshold; 3500
                // itself enables checkout, since the check is >=.
                minimumCentsMet += product.getCount() * product.getSalesPrice();
            }
        }
        getView().showSubtotal(minimumCentsMet);
        if (minimumCentsMet >= freeShippingCents) {
            getView().enableCheckout();
        } else {
            getView().showMinimumOrderMessage(freeShippingCents);
        }
    }

    @Override
    public void onContinueClicked() {
        // Despite its name, this holds the total number of units of available products; 0 means
        // nothing can be bought.
        int zeroCounts = 0;
        for (Product product: products) {
            if (!product.isDiscontinued() && !product.isSoldOut()) {
                zeroCounts += product.getCount();
            }
        }

        if (zeroCounts == 0) {
            getView().showEmptyCartMessage();
        } else {

            if (cartManager.isLoggedIn()) {
                int unavailableCount = 0;

                for (Product product : products) {
                    if (product.isDiscontinued() || product.isSoldOut()) {
                        unavailableCount++;
                    }
                }

                if (unavailableCount >= products.size()) {
                    getView().navigateToCheckout();
                } else {
                    // Passes the full list, including unavailable and zero-count products,
                    // together with the hash.
                    getView().navigateToShippingAddresses(products, recommendationHash);
                }

            } else {
                // Keeps only products that can be bought and have a quantity. For three products
                // where one is sold out and one has count 0, one product is saved.
                ArrayList<Product> productsWithCount = new ArrayList<>();

                for (Product product: products) {
                    if (!product.isDiscontinued() && !product.isSoldOut() && (product.getCount() > 0)) {
                        productsWithCount.add(product);
                    }
                }

                // The flag and hash are saved before navigating;
                // ShippingAddressPresenterImpl.startCheckout later sets the flag back to false.
                ViewUtils.putBoolean(cartManager.storage.preferences, "client_recommendation_flow", true);
                ViewUtils.putString(cartManager.storage.preferences, "recommendation_hash", recommendationHash);
                cartManager.setProducts(productsWithCount);
                getView().navigateToShipping();
            }
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void loadRecommendations(String hash) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showLoading();
            return;
        }
        // Set only after the network check but before the request, so a failed request still
        // leaves the new hash in place.
        recommendationHash = hash;
        recommendationRepository.getRecommendationDetails(hash)
                .observeOn(scheduler)
                .subscribe(recommendationDetails -> {
                    if (getView() != null) {
                        // The server's list replaces the current one, so updateTotals and later
                        // count changes work on these objects.
                        products = recommendationDetails.getProductSet();
                        freeShippingCents = recommendationDetails.getFreeShippingCents();
                        getView().showRecommendationDetails(recommendationDetails.getRecommendedByArtistName(),
                                recommendationDetails.getRecommendedBySalonName(),
                                recommendationDetails.getProductSet(),
                                freeShippingCents);

                        updateTotals();

                        // The details and totals are shown even for an invalid recommendation; the
                        // invalid notice is added on top.
                        if (!recommendationDetails.isValid()) {
                            getView().showInvalidRecommendation();
                        }
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showRetry();
                    }
                }, () -> {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }, disposable -> {
                    if (getView() != null) {
                        getView().showError();
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadPaymentOrder(String hash) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showLoading();
            return;
        }
        recommendationRepository.getOrder(hash)
                .observeOn(scheduler)
                .subscribe(paymentOrder -> {
                    if (getView() != null) {
                        // The order supplies the hash, so onContinueClicked can pass it on just as
                        // after loadRecommendations.
                        recommendationHash = paymentOrder.getRecommendationHash();
                        // Only the order's available products are kept, unlike
                        // loadRecommendations, which takes the full product set.
                        products = paymentOrder.getAvailableProducts();
                        freeShippingCents = paymentOrder.getFreeShippingCents();
                        getView().showRecommendationDetails(paymentOrder.getRecommendedByArtistName(),
                                                            paymentOrder.getRecommendedBySalonName(),
                                                            products, freeShippingCents);
                        updateTotals();
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showRetry();
                    }
                }, () -> {
                    if (getView() != null) {
                        getView().hideLoading();
                    }
                }, disposable -> {
                    if (getView() != null) {
                        getView().showError();
                    }
        });
    }
}
