/*
 * Declares the actions the shipping address screen sends to its presenter: loading recommendations
 * or addresses, choosing, changing or deleting an address, and the continue action.
 */
package app.checkout.shipping;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.ShippingAddress;

import java.util.List;

/**
 * The presenter for the the shipping address list
 */
public interface ShippingAddressListPresenter extends DaltavikPresentationContract.DaltavikPresenter<ShippingAddressListView> {
    void loadRecommendations(List<Product> products);

    void loadAddresses();

    void onContinueClicked();

    void deleteAddress(ShippingAddress address, List<ShippingAddress> addresses);

    void selectAddress(ShippingAddress address);

    void showAddressChanged(ShippingAddress item);
}
