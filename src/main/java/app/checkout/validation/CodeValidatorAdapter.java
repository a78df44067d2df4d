/*
 * Implements CodeValidator by passing the code unchanged to
 * PaymentSourceCreator.createExternalAccount and returning its Observable without mapping.
 */
package app.checkout.validation;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.payments.repository.PaymentSourceCreator;

import io.reactivex.Observable;

public class CodeValidatorAdapter implements CodeValidator {

    /**
     * Set by the constructor and used for each validation.
     */
    public PaymentSourceCreator delegate;

    public CodeValidatorAdapter(PaymentSourceCreator delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<ErrorViewModel> validateCode(String code) {
        return delegate.createExternalAccount(code);
    }

}
