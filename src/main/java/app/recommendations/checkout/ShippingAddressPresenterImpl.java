/*
 * Drives the shipping-address step of checkout. It loads the client's addresses, selects the first
 * one, asks for a shipping-and-tax quote for the chosen address and products, and places the order
 * once the customer has a valid card. selectedAddress and shippingAndTax are shared state:
 * loadShippingAndTax sets the first and clears the second, and only a quote for the still-selected
 * address fills it back in, which placeOrder requires. Each presenter-interface method except
 * useAddress checks the network first and only shows loading when offline. Results are observed on
 * the injected scheduler, and the callbacks that touch the view first check that one is attached.
 */
package app.recommendations.checkout;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.ShippingAddress;
import com.daltavik.core.entities.recommendations.ShippingAndTax;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.data.UserPreferences;
import app.data.repository.RecommendationRepository;
import app.payments.repository.PaymentSourceRepository;

import common.util.ViewUtils;

import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

public class ShippingAddressPresenterImpl extends BasePresenter<ShippingAddressView> implements ShippingAddressPresenter {
    /**
     * Starts empty and is replaced by startCheckout; each quote request made from this presenter
     * sends this list.
     */
    public List<Product> products;
    /**
     * Null until a quote for the current selectedAddress arrives; placeOrder checks it before
     * ordering.
     */
    public ShippingAndTax shippingAndTax;
    public NetworkConnectionWrapper networkConnection;
    public RecommendationRepository repository;
    public PaymentSourceRepository customerRepository;
    /**
     * Set by loadShippingAndTax; submitOrder and placeOrder read it without a null check, so an
     * address must have been loaded first.
     */
    public ShippingAddress selectedAddress;
    public UserPreferences cartManager;
    public Scheduler scheduler;

    public ShippingAddressPresenterImpl(RecommendationRepository repository,
                                        PaymentSourceRepository customerRepository,
                                        UserPreferences cartManager,
                                        NetworkConnectionWrapper networkConnection, Scheduler scheduler) {
        this.repository = repository;
        this.customerRepository = customerRepository;
        this.cartManager = cartManager;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
        products = new ArrayList<>();
    }

    @Override
    public void selectAddress(ShippingAddress address) {
        // Offline, only the loading state is shown and no quote is requested, so the current
        // selection and quote stay as they were.
        if (!networkConnection.isNetworkAvailable()) {
            getView().showLoading();
        } else {
            loadShippingAndTax(address, products);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void removeAddress(ShippingAddress address, List<ShippingAddress> addresses) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showLoading();
        } else {
            // On a true result the given list is changed in place: the address is dropped, then
            // the first remaining one is shown as selected and quoted, or the empty state appears
            // when none remain. A false result changes nothing.
            repository.removeClientShippingAddress(address.getId())
                    .observeOn(scheduler)
                    .subscribe(removed -> {
                        if (getView() != null && removed) {
                            getView().showAddressRemoved(address);

                            // List.remove drops only the first element equal to the address, which
                            // is why index 0 afterwards is the next address to fall back on.
                            addresses.remove(address);
                            if (!addresses.isEmpty()) {
                                getView().showSelectedAddress(addresses.get(0));
                                loadShippingAndTax(addresses.get(0), products);
                            } else {
                                getView().showEmptyAddresses();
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
    }

    @SuppressLint("CheckResult")
    public final void loadShippingAndTax(ShippingAddress address, List<Product> products) {
        // selectedAddress changes before the request, while shippingAndTax is cleared and set again
        // only when the quote for the still-selected address succeeds.
        selectedAddress = address;
        shippingAndTax = null;
        repository.calculateShippingAndTax(address.getId(), products)
                .observeOn(scheduler)
                .subscribe(shippingAndTax -> {
                    // The identity comparison drops stale answers. If A and then B are selected
                    // before A's quote arrives, selectedAddress is already B, so A's late quote is
                    // ignored and shippingAndTax stays null until B's arrives.
                    if (getView() != null && selectedAddress == address) {
                        this.shippingAndTax = shippingAndTax;
                        // The quote keeps the products it was computed for, and placeOrder later
                        // sends the quote with the order.
                        this.shippingAndTax.setProducts(products);
                        getView().showShippingAndTax(this.shippingAndTax);
                    }
                }, throwable -> {
                    if (getView() != null) {
                        // A failed quote leaves shippingAndTax null, so placeOrder refuses until a
                        // later quote succeeds.
                        getView().showRetry();
                    }
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @SuppressLint("CheckResult")
    public final void placeOrder(String token) {
        // Without a quote for the selected address there is nothing to order, so the view is asked
        // to offer a retry and no request is made.
        if (shippingAndTax == null) {
            if (getView() != null) {
                getView().showRetry();
            }
            return;
        }
        // The order goes to the address last passed to loadShippingAndTax, together with the
        // payment token and the quote that carries the products.
        repository.createClientRecommendationOrder(selectedAddress.getId(), token, shippingAndTax)
                .observeOn(scheduler)
                .subscribe(paymentOrder -> {
                    if (getView() != null) {
                        getView().showOrderConfirmation(paymentOrder);
                    }
                }, throwable -> {
                    if (getView() != null) {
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
    public void submitOrder(String token) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showLoading();
        } else {
            // Addresses in Alaska and Hawaii are not handled by this checkout
            if (TextUtils.equals(selectedAddress.getState(), "AK") || TextUtils.equals(selectedAddress.getState(), "HI")) {
                getView().showPaymentRequired();
            } else {
                customerRepository.getCustomer()
                        .observeOn(scheduler)
                        .subscribe(customer -> {
                            if (getView() != null) {
                                // A customer with no sources, or with sources but no valid card,
                                // is prompted to add payment. Otherwise the same token goes on to
                                // placeOrder, which still needs a quote.
                                if ((customer.getSources() == null) || (!customer.getSources().hasValidCards())) {
                                    getView().showAddPaymentPrompt();
                                } else {
                                    placeOrder(token);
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
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void startCheckout(List<Product> products) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showLoading();
        } else {
            // Clears the client_recommendation_flow flag, which RecommendationDetailsPresenterImpl
            // sets to true for logged-out users before sending them to shipping.
            ViewUtils.putBoolean(cartManager.storage.preferences, "client_recommendation_flow", false);
            // Stored before the request so that the quote for the first address, and later quotes
            // from selectAddress, useAddress and removeAddress, use these products.
            this.products = products;
            repository.getClientShippingAddresses()
                    .observeOn(scheduler)
                    .subscribe(addresses -> {
                        if (getView() != null) {
                            if (addresses.isEmpty()) {
                                getView().showEmptyAddresses();
                            } else {
                                getView().showAddressesLoading();
                                getView().showAddresses(addresses);
                                getView().showSelectedAddress(addresses.get(0));
                                // The first address returned becomes the selection without user
                                // input and is quoted straight away.
                                loadShippingAndTax(addresses.get(0), this.products);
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
    }

    @Override
    public void useAddress(ShippingAddress address) {
        // Unlike the other entry points this one skips the network check and quotes the given
        // address directly, which also makes it the selectedAddress that submitOrder uses.
        getView().showAddressesLoading();
        getView().showAddressDetails(address);
        getView().showSelectedAddress(address);
        loadShippingAndTax(address, products);
    }
}
