/*
 * Lists the calls the shipping-address presenter makes on its screen: loading, error and retry
 * states, the address list and the selected address, a shipping-and-tax quote, removal and order
 * results, and prompts when a card must be added or payment is required.
 */
package app.recommendations.checkout;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.recommendations.RecommendationPaymentOrder;
import com.daltavik.core.entities.recommendations.ShippingAddress;
import com.daltavik.core.entities.recommendations.ShippingAndTax;

import java.util.List;

public interface ShippingAddressView extends DaltavikPresentationContract.DaltavikView {

    void showLoading();

    void showAddresses(List<ShippingAddress> addresses);

    void showError();

    void hideLoading();

    void showRetry();

    void showEmptyAddresses();

    void showAddressDetails(ShippingAddress addresses);

    void showSelectedAddress(ShippingAddress address);

    void showShippingAndTax(ShippingAndTax shippingAndTax);

    void showAddressesLoading();

    void showAddressRemoved(ShippingAddress address);

    void showOrderConfirmation(RecommendationPaymentOrder paymentOrder);

    void showAddPaymentPrompt();

    void showPaymentRequired();

}
