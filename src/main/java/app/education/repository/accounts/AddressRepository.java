package app.education.repository.accounts;

import com.daltavik.core.ui.viewModels.common.AddressErrorViewModel;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import f.a.l_2;

/**
 * The first three calls take a token; the implementation treats the getAddress argument as a zip
 * code.
 */
public interface AddressRepository {
    l_2<ErrorViewModel> verifyAddress(String token);

    l_2<ErrorViewModel> saveAddress(String token);

    l_2<ErrorViewModel> deleteAddress(String token);

    l_2<AddressErrorViewModel> getAddress(String token);
}
