/*
 * Declares one operation: loading an address by id as an address-or-error view model.
 */
package app.payments.repository;

import com.daltavik.core.ui.viewModels.common.AddressErrorViewModel;

import io.reactivex.Observable;

public interface AddressSource {

    Observable<AddressErrorViewModel> getAddress(String addressId);
}
