/*
 * View contract for the address form that adds nothing to the shared base contract.
 */
package app.core.network;

import com.daltavik.core.ui.addressSuggestions.AddressFormContract;

public interface AddressFormView extends AddressFormContract.View {
}
