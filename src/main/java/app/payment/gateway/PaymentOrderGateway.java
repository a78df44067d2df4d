/*
 * Declares loading, submitting and declining a payment order, each as an observable result.
 */
package app.payment.gateway;

import app.ui.model.booking.SalonDetails;

import io.reactivex.Observable;

public interface PaymentOrderGateway {

	Observable<Boolean> submitPaymentOrder(SalonDetails model);

	Observable<Boolean> declinePaymentOrder(long orderId);

	Observable<SalonDetails> getPaymentOrder(long orderId);
}
