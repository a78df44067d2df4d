/*
 * Copies address parts reported by an address form into the expandable view's model, then
 * recomputes its notes through helper.format and refreshes the title. onAddressCleared sets each
 * of the five parts and the notes to empty strings, and onError leaves everything as it is.
 */
package app.ui.salon.address.form;

import com.daltavik.Daltavik.ui.professional.profile.info.salon.SalonAddressExpandableView;
import com.daltavik.core.ui.addressSuggestions.AddressBaseFormFragment;

public class SalonAddressChangeListener implements AddressBaseFormFragment.AddressChangeListener {

    public final SalonAddressExpandableView addressView;

    public SalonAddressChangeListener(SalonAddressExpandableView addressView) {
        this.addressView = addressView;
    }

    @Override
    public void onAddressChanged(String street,
                                 String house,
                                 String zip,
                                 String city,
                                 String state) {

        addressView.viewModel.address.setAddressStr(street);
        addressView.viewModel.address.setSuite(house);
        addressView.viewModel.address.setZip(zip);
        addressView.viewModel.address.setCity(city);
        addressView.viewModel.address.setState(state);

        // Notes are derived only after all five parts are set, so the formatted text reflects the
        // complete new address rather than a partly updated one.
        addressView.viewModel.notes = addressView.helper.format(addressView.viewModel.address);
        SalonAddressExpandableView.updateTitle(addressView, addressView.viewModel);
    }

    @Override
    public void onAddressCleared() {

        addressView.viewModel.address.setAddressStr("");
        addressView.viewModel.address.setSuite("");
        addressView.viewModel.address.setZip("");
        addressView.viewModel.address.setCity("");
        addressView.viewModel.address.setState("");

        // Notes are set to an empty string directly instead of formatting an empty address.
        addressView.viewModel.notes = "";
        SalonAddressExpandableView.updateTitle(addressView, addressView.viewModel);
    }

    @Override
    public void onError(String errorText) {}
}
