/*
 * Contract for streaming payment data as view models, implemented by the payment data fetcher.
 */
package app.profile.overview;

import com.daltavik.core.ui.viewModels.payments.PaymentDataViewModel;

import io.reactivex.Observable;

public interface PaymentDataProvider {
    Observable<PaymentDataViewModel> loadPaymentData();
}
