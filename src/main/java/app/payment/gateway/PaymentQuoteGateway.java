package app.payment.gateway;

import app.ui.model.booking.PaymentQuote;

import f.a.l_2;

/**
 * Quotes an order's totals with a caller-supplied fee percentage.
 */
public interface PaymentQuoteGateway {

	/**
	 * Calculate payment order total
	 * @param orderId id of payment order
	 */
	l_2<PaymentQuote> getPaymentQuote(long orderId, float feePercent);
}
