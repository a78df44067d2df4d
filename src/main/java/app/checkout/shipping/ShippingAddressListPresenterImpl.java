/*
 * Drives the shipping address screen. It loads addresses, makes the first one selected, and asks
 * the repository for shipping and tax on the current products for that address. Results arrive on
 * the injected scheduler, and callbacks that touch the view check it for null first. loadProducts
 * and placeOrder share selectedAddress and shippingAndTax. onContinueClicked checks the state and
 * the customer's cards, then calls placeOrder with the stored nonce.
 */
package app.checkout.shipping;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.ShippingAddress;
import com.daltavik.core.entities.recommendations.ShippingAndTax;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.repository.RecommendationRepository;
import app.payments.repository.PaymentSourceRepository;
import app.data.UserPreferences;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter for the the shipping address list
 */
public class ShippingAddressListPresenterImpl extends BasePresenter<ShippingAddressListView>
        implements ShippingAddressListPresenter {

    public RecommendationRepository recommendationsRepository;
    public NetworkConnectionWrapper networkWrapper;
    public Scheduler scheduler;

    /**
     * Serves two purposes: onContinueClicked reads the order nonce from it, and
     * loadRecommendations writes a preference flag through its storage.
     */
    public UserPreferences paymentNonceProvider;
    public PaymentSourceRepository customerRepository;

    /**
     * Both are set by loadProducts. selectedAddress is set at once, while shippingAndTax is cleared
     * and set again only when the calculation for that address returns. It stays null while that
     * calculation runs or after it fails.
     */
    public ShippingAndTax shippingAndTax;
    public ShippingAddress selectedAddress;

    /**
     * Starts empty and only loadRecommendations replaces it, so the other paths reuse whatever it
     * last set.
     */
    public List<Product> products;

    /**
     * The parameter names differ from the fields they fill: customerRepository is stored as
     * recommendationsRepository, and walletRepository as customerRepository.
     */
    public ShippingAddressListPresenterImpl(RecommendationRepository customerRepository,
                                            PaymentSourceRepository walletRepository,
                                            UserPreferences paymentNonceProvider,
                                            NetworkConnectionWrapper networkWrapper,
                                            Scheduler scheduler) {
        this.recommendationsRepository = customerRepository;
        this.customerRepository = walletRepository;
        this.paymentNonceProvider = paymentNonceProvider;
        this.networkWrapper = networkWrapper;
        this.scheduler = scheduler;
        products = new ArrayList<>();
    }

    @Override
    public void selectAddress(ShippingAddress address) {
        // With no network it returns early, so selectedAddress and shippingAndTax keep their old
        // values.
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        loadProducts(address, products);
    }

    @SuppressLint("CheckResult")
    @Override
    public void deleteAddress(final ShippingAddress address, final List<ShippingAddress> addresses) {
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // The four subscribe callbacks are success, error, completion and subscription. Loading is
        // shown on subscription and hidden on completion or error.
        recommendationsRepository.removeClientShippingAddress(address.getId())
                .observeOn(scheduler)
                .subscribe(isRemoved -> {
                    if (getView() == null) {
                        return;
                    }
                    // A false result leaves both the list and the view unchanged.
                    if (isRemoved) {
                        getView().onAddressRemoved(address);
                        // The caller's list is changed in place, and its new first entry becomes
                        // the selected address. For example, removing A from [A, B] selects B and
                        // reloads shipping and tax for B, while removing the only entry shows the
                        // empty state.
                        addresses.remove(address);
                        if (!addresses.isEmpty()) {
                            getView().showSelectedAddress(addresses.get(0));
                            loadProducts(addresses.get(0), products);
                        } else {
                            getView().showEmptyState();
                        }
                    }
                }, throwable -> {
                    if (getView() != null){
                        getView().hideLoading();
                        getView().showSomethingWrong();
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
    public final void loadProducts(final ShippingAddress address, final List<Product> products) {
        // The address is recorded before the request starts, so a newer call can replace it and
        // the success callback can tell that a result is stale.
        this.selectedAddress = address;
        // Cleared so that placeOrder refuses to order until the result for this address arrives.
        this.shippingAndTax = null;

        recommendationsRepository.calculateShippingAndTax(address.getId(), products)
                .observeOn(scheduler)
                .subscribe(shippingAndTax -> {
                    // This is a reference comparison. For example, select A and then B quickly:
                    // when A's result arrives it is dropped, because selectedAddress is now B.
                    if (getView() == null || address != this.selectedAddress) {
                        return;
                    }
                    this.shippingAndTax = shippingAndTax;
                    // The products sent in the request are attached to the result, so the object
                    // later passed to placeOrder holds the products its totals were computed for.
                    this.shippingAndTax.setProducts(products);
                    getView().showShippingAndTax(this.shippingAndTax);
                }, throwable -> {
                    if (getView() != null) {
                        getView().showSomethingWrong();
                    }
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @SuppressLint("CheckResult")
    public final void placeOrder(String nonce) {
        // Covers a calculation that is still running or has failed: nothing is sent and no loading
        // is shown.
        if (shippingAndTax == null) {
            if (getView() != null) {
                getView().showSomethingWrong();
            }
            return;
        }
        // The order is built from the selected address id, the given nonce and the latest shipping
        // and tax result.
        recommendationsRepository.createProfessionalOrder(selectedAddress.getId(), nonce, shippingAndTax)
                .observeOn(scheduler)
                .subscribe(recommendationOrder -> {
                    if (getView() != null) {
                        getView().showOrderPlaced(recommendationOrder);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showSomethingWrong();
                        getView().hideLoading();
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
    public void loadAddresses() {
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }
        // Reads from getSalonAddressCopy rather than the client addresses used by
        // loadRecommendations. An empty result shows the no-addresses state, not the empty state.
        recommendationsRepository.getSalonAddressCopy()
                .observeOn(scheduler)
                .subscribe(addresses -> {
                    if (getView() == null) {
                        return;
                    }
                    if (addresses.isEmpty()) {
                        getView().showNoAddresses();
                    } else {
                        getView().hideEmptyState();
                        getView().showAddresses(addresses);
                        getView().showSelectedAddress(addresses.get(0));
                        // products is the list loadRecommendations last stored, or the empty list
                        // from the constructor.
                        loadProducts(addresses.get(0), products);
                    }
                }, throwable -> {
                    if (getView() != null){
                        getView().showSomethingWrong();
                        getView().hideLoading();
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
    public void onContinueClicked() {
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // An address whose state is AK or HI stops here with a notice, before any customer
        // request. A null state matches neither value and continues.
        if (TextUtils.equals(selectedAddress.getState(), "AK") || TextUtils.equals(selectedAddress.getState(), "HI")) {
            getView().showStateNotSupported();
            return;
        }

        customerRepository.getCustomer()
                .observeOn(scheduler)
                .subscribe(customer -> {
                    if (getView() == null) {
                        return;
                    }
                    // A missing sources object counts the same as having no valid cards.
                    if (customer.getSources() != null && customer.getSources().hasValidCards()) {
                        // The nonce comes from user preferences, not from this screen.
                        placeOrder(paymentNonceProvider.getProRecommendationHash());
                    } else {
                        getView().showNoCards();
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().showSomethingWrong();
                        getView().hideLoading();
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
    public void loadRecommendations(List<Product> products) {
        if (!networkWrapper.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // The flag is written as false before the request, whatever its outcome. apply does not
        // wait for the write to reach disk.
        paymentNonceProvider.storage.preferences.edit()
                .putBoolean("pro_recommendation_flow", false)
                .apply();
        // Stored so that later selections, changes and deletions compute shipping and tax for
        // these products.
        this.products = products;
        recommendationsRepository.getClientShippingAddresses()
                .observeOn(scheduler)
                .subscribe(addresses -> {
                    if (getView() == null) {
                        return;
                    }
                    if (addresses.isEmpty()) {
                        getView().showEmptyState();
                    } else {
                        getView().hideEmptyState();
                        getView().showAddresses(addresses);
                        getView().showSelectedAddress(addresses.get(0));
                        loadProducts(addresses.get(0), this.products);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showSomethingWrong();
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

    @Override
    public void showAddressChanged(ShippingAddress addressItem) {
        // The view is called without a null check, so it must be attached when this runs.
        getView().hideEmptyState();
        getView().showAddressChanged(addressItem);
        getView().showSelectedAddress(addressItem);
        loadProducts(addressItem, products);
    }
}
