/*
 * Callbacks the add-address presenter uses: showing validation errors, reporting the saved
 * address, and showing empty-address, network, loading and error notices.
 * AddProAddressDialogFragment implements them.
 */
package app.checkout.shipping.address;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.recommendations.ShippingAddress;
import com.daltavik.core.ui.viewModels.ShippingAddressViewModel;

/**
 * The view to display the shipping address
 */
public interface AddAddressView extends DaltavikPresentationContract.DaltavikView {
    void showAddressValidationErrors(ShippingAddressViewModel shippingAddress);

    void onAddressAdded(ShippingAddress shippingAddress);

    void showAddressEmpty();

    void showNoInternet();

    void showLoading();

    void hideLoading();

    void showSomethingWrong();
}
