package app.payment.gateway;

import app.ui.model.booking.PaymentQuote;

import io.reactivex.Observable;

/**
 * Quotes an order's totals with a caller-supplied fee percentage.
 */
public interface PaymentQuoteGateway {

	/**
	 * Calculate payment order total
	 * @param orderId id of payment order
	 */
	Observable<PaymentQuote> getPaymentQuote(long orderId, float feePercent);
}
