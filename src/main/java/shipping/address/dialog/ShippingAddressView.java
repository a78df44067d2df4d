/*
 * Callbacks the address presenter uses to drive its dialog: validation errors carried on the
 * model, the saved address, an empty-address message, connectivity and failure messages, and a
 * progress indicator.
 */
package shipping.address.dialog;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.recommendations.ShippingAddress;
import com.daltavik.core.ui.viewModels.ShippingAddressViewModel;

public interface ShippingAddressView extends DaltavikPresentationContract.DaltavikView {
    void showValidationErrors(ShippingAddressViewModel address);

    void onAddressSaved(ShippingAddress shippingAddress);

    void showEmptyAddressError();

    void showNoInternet();

    void showProgress();

    void hideProgress();

    void showSomethingWrong();
}
