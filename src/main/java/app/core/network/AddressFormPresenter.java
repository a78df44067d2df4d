/*
 * Presenter for the address form that also gives access to the selected place's coordinates.
 */
package app.core.network;

import com.daltavik.core.ui.addressSuggestions.AddressFormContract;

public interface AddressFormPresenter extends AddressFormContract.Presenter<AddressFormView> {

    AddressCoordinates getCoordinates();

    void setCoordinates(AddressCoordinates coordinates);
}
