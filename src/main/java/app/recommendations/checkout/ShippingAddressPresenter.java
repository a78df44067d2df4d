/*
 * Declares the checkout actions a shipping-address screen sends to its presenter: starting
 * checkout with products, choosing, using or removing an address, and submitting the order with a
 * token.
 */
package app.recommendations.checkout;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.ShippingAddress;

import java.util.List;

public interface ShippingAddressPresenter extends DaltavikPresentationContract.DaltavikPresenter<ShippingAddressView> {

    void startCheckout(List<Product> products);

    void selectAddress(ShippingAddress selectedAddress);

    void removeAddress(ShippingAddress remove, List<ShippingAddress> addresses);

    void submitOrder(String token);

    void useAddress(ShippingAddress address);

}
