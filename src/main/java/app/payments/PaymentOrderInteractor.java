/*
 * Contract for loading one payment order as a SalonMetrics model.
 */
package app.payments;

import app.booking.model.SalonMetrics;

import io.reactivex.Observable;

public interface PaymentOrderInteractor {
    Observable<SalonMetrics> loadPaymentOrder(long orderId);
}
