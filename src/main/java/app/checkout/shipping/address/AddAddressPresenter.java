/*
 * setAddress holds the address being edited, and submitAddress validates and saves the last
 * address that was set.
 */
package app.checkout.shipping.address;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.ui.viewModels.ShippingAddressViewModel;

/**
 * The presenter to submit a shipping address
 */
public interface AddAddressPresenter extends DaltavikPresentationContract.DaltavikPresenter<AddAddressView> {
    void setAddress(ShippingAddressViewModel shippingAddressViewModel);

    void submitAddress();
}
