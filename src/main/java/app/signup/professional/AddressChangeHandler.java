/*
 * Receives callbacks from the address form for the professional sign-up fragment. Address changes
 * and clears are ignored. Only errors have an effect: UiHelper shows them on the fragment's root
 * view.
 */
package app.signup.professional;

import com.daltavik.core.ui.addressSuggestions.AddressBaseFormFragment;
import com.daltavik.core.ui.helpers.UiHelper;

public class AddressChangeHandler implements AddressBaseFormFragment.AddressChangeListener {

    public final ProfessionalSignUpFragment fragment;

    public AddressChangeHandler(ProfessionalSignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAddressChanged(String mainAddress, String address2, String city, String state, String zip) {

    }

    @Override
    public void onAddressCleared() {

    }

    @Override
    public void onError(String errorMessage) {
        UiHelper.showError(fragment.getRootView(), errorMessage);
    }
}
