package app.payment.gateway;

import app.ui.model.booking.SalonDetails;

import f.a.l_2;

/**
 * Loads, submits or declines a single payment order.
 */
public interface PaymentOrderGateway {

	l_2<Boolean> submitPaymentOrder(SalonDetails model);

	l_2<Boolean> declinePaymentOrder(long orderId);

	l_2<SalonDetails> getPaymentOrder(long orderId);
}
