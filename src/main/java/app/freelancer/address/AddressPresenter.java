/*
 * Operations the address screen asks of its presenter: loading, adding, removing and saving
 * addresses, with results returned through AddressView.
 */
package app.freelancer.address;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.ui.viewModels.FreelancerAddressViewModel;

import app.booking.model.AddressGroups;

public interface AddressPresenter extends DaltavikPresentationContract.DaltavikPresenter<AddressView> {
    void loadAddresses();
    void addAddress();
    /**
     * The fragment passes null here when its index is past the end of the list.
     */
    void removeAddress(FreelancerAddressViewModel model);
    void saveAddresses(AddressGroups addresses);
}
