/*
 * Forwards address form events for the business listing fragment. Only errors do anything, shown
 * as a message on the fragment's root view, while address changes and clears are ignored.
 */
package app.business.listing;

import com.daltavik.core.ui.addressSuggestions.AddressBaseFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;

public class AddressListener implements AddressBaseFormFragment.AddressChangeListener {

    public final BusinessListingFragment fragment;

    public AddressListener(BusinessListingFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onAddressChanged(String address,  String address2, String city, String state, String zip) {

    }

    @Override
    public void onAddressCleared() {

    }

    @Override
    public void onError(String message) {
        UiHelper.showError(fragment.getRootView(), message);
    }
}
