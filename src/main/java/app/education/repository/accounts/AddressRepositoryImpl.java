/*
 * Maps each address operation onto a single data-source call: verify, save and delete go to
 * PaymentSourceCreator, and getAddress goes to AddressSource. Results pass through unchanged, with
 * no scheduler or mapping.
 */
package app.education.repository.accounts;

import com.daltavik.core.ui.viewModels.common.AddressErrorViewModel;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.payments.repository.AddressSource;
import app.payments.repository.PaymentSourceCreator;

import io.reactivex.Observable;

public class AddressRepositoryImpl implements AddressRepository {

    /**
     * api serves verify, save and delete; addressApi serves only getAddress.
     */
    public PaymentSourceCreator api;
    public AddressSource addressApi;

    public AddressRepositoryImpl(PaymentSourceCreator api, AddressSource addressApi) {
        this.api = api;
        this.addressApi = addressApi;
    }

    @Override
    public Observable<ErrorViewModel> verifyAddress(String token) {
        return api.addExternalAccountSource(token);
    }

    @Override
    public Observable<ErrorViewModel> saveAddress(String token) {
        return api.addPaymentSource(token);
    }

    @Override
    public Observable<ErrorViewModel> deleteAddress(String token) {
        return api.addSubscriptionPaymentSource(token);
    }

    @Override
    public Observable<AddressErrorViewModel> getAddress(String zipCode) {
        return addressApi.getAddress(zipCode);

    }
}
