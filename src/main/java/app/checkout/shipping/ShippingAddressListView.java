/*
 * Lists what the shipping address screen can display: the address list and its selection, empty
 * states, shipping and tax, order results, and loading, network and error notices.
 * ShippingAddressListPresenterImpl calls each of these.
 */
package app.checkout.shipping;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.recommendations.RecommendationPaymentOrder;
import com.daltavik.core.entities.recommendations.ShippingAddress;
import com.daltavik.core.entities.recommendations.ShippingAndTax;

import java.util.List;

/**
 * The view for the the shipping address list
 */
public interface ShippingAddressListView extends DaltavikPresentationContract.DaltavikView {
    void showAddresses(List<ShippingAddress> addresses);

    void onAddressRemoved(ShippingAddress address);

    /**
     * Used by loadRecommendations when no addresses come back, and after the last address is
     * deleted. loadAddresses uses showNoAddresses instead.
     */
    void showEmptyState();

    void hideEmptyState();

    void showNoAddresses();

    void showNoCards();

    void showOrderPlaced(RecommendationPaymentOrder order);

    void showSelectedAddress(ShippingAddress shippingAddress);

    void showAddressChanged(ShippingAddress address);

    void showShippingAndTax(ShippingAndTax shippingAndTax);

    void showStateNotSupported();

    void showSomethingWrong();

    void showLoading();

    void hideLoading();

    void showNoInternet();
}
