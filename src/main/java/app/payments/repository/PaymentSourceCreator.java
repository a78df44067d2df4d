/*
 * Declares four operations that submit a token to the server, each emitting an ErrorViewModel that
 * reports success or failure.
 */
package app.payments.repository;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;

public interface PaymentSourceCreator {

    Observable<ErrorViewModel> createExternalAccount(String token);

    Observable<ErrorViewModel> addPaymentSource(String token);

    Observable<ErrorViewModel> addExternalAccountSource(String token);

    Observable<ErrorViewModel> addSubscriptionPaymentSource(String token);
}
