package app.payments;

import app.booking.model.SalonMetrics;

import f.a.l_2;

/**
 * Loads one payment order with its service line items.
 */
public interface PaymentOrderInteractor {
    l_2<SalonMetrics> loadPaymentOrder(long orderId);
}
