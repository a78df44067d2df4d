/*
 * Callbacks the address presenter uses to drive the screen: showing and refreshing address groups,
 * appending a new address, loading and no-internet states, errors, and closing.
 */
package app.freelancer.address;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.ui.viewModels.FreelancerAddressViewModel;

import app.booking.model.AddressGroups;

public interface AddressView extends DaltavikPresentationContract.DaltavikView {
    void showAddresses(AddressGroups addresses);
    void addAddressItem(FreelancerAddressViewModel model);
    void showNoInternet();
    void showLoading();
    void hideLoading();
    void closeScreen();
    void refreshHeader(AddressGroups addresses);
    void showErrorMessage(String message);
}
