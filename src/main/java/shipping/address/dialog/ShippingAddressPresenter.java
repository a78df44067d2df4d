/*
 * Declares what the address dialog asks of its presenter: remember the most recently entered
 * address and submit it.
 */
package shipping.address.dialog;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.ui.viewModels.ShippingAddressViewModel;

public interface ShippingAddressPresenter extends DaltavikPresentationContract.DaltavikPresenter<ShippingAddressView> {
    void submitAddress();

    void setAddress(ShippingAddressViewModel address);
}
