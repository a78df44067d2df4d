/*
 * Implements FormValidator over two delegates. The zip lookup goes to AddressSource.getAddress,
 * and name, phone and email each go unchanged to a PaymentSourceCreator call. Every method returns
 * the delegate's Observable without mapping or error handling.
 */
package app.checkout.validation;

import com.daltavik.core.ui.viewModels.common.AddressErrorViewModel;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.payments.repository.AddressSource;
import app.payments.repository.PaymentSourceCreator;

import io.reactivex.Observable;

public class FormValidatorImpl implements FormValidator {

    public PaymentSourceCreator delegate;
    public AddressSource addressApi;

    public FormValidatorImpl(PaymentSourceCreator delegate, AddressSource addressApi) {
        this.delegate = delegate;
        this.addressApi = addressApi;
    }

    @Override
    public Observable<AddressErrorViewModel> lookupAddress(String zip) {
        return addressApi.getAddress(zip);
    }

    @Override
    public Observable<ErrorViewModel> validateName(String name) {
        // Name goes to addPaymentSource, phone goes to addExternalAccountSource and email goes to
        // addSubscriptionPaymentSource.
        return delegate.addPaymentSource(name);
    }

    @Override
    public Observable<ErrorViewModel> validatePhone(String phone) {
        return delegate.addExternalAccountSource(phone);
    }

    @Override
    public Observable<ErrorViewModel> validateEmail(String email) {
        return delegate.addSubscriptionPaymentSource(email);
    }

}
