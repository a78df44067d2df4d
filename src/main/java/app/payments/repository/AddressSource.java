package app.payments.repository;

import com.daltavik.core.ui.viewModels.common.AddressErrorViewModel;

import f.a.l_2;

/**
 * Fetches one address by id, paired with an error view model.
 */
public interface AddressSource {

    l_2<AddressErrorViewModel> getAddress(String addressId);
}
