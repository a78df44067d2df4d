/*
 * Four token-keyed address operations, each returning an Observable: three emit ErrorViewModel and
 * getAddress emits AddressErrorViewModel.
 */
package app.education.repository.accounts;

import com.daltavik.core.ui.viewModels.common.AddressErrorViewModel;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;

public interface AddressRepository {
    Observable<ErrorViewModel> verifyAddress(String token);

    Observable<ErrorViewModel> saveAddress(String token);

    Observable<ErrorViewModel> deleteAddress(String token);

    Observable<AddressErrorViewModel> getAddress(String token);
}
