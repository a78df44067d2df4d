/*
 * Computes a payment quote for an order: it loads the order, builds a totals calculator from the
 * given fee percent and the order's mapped services, and maps the order through it.
 */
package app.payment.gateway;

import app.data.repository.PaymentRepository;
import app.mapping.OrderServiceMapper;
import app.mapping.PaymentOrderTotalsMapper;
import app.ui.model.booking.PaymentQuote;

import io.reactivex.Observable;

public class PaymentQuoteGatewayImpl implements PaymentQuoteGateway {

	public PaymentRepository paymentOrderRepository;
	public PaymentOrderTotalsMapper quoteCalculator;
	public OrderServiceMapper orderServiceMapper;

	public PaymentQuoteGatewayImpl(PaymentRepository paymentOrderRepository) {
		this.paymentOrderRepository = paymentOrderRepository;
		orderServiceMapper = new OrderServiceMapper();
	}

	@Override
	public Observable<PaymentQuote> getPaymentQuote(long orderId, float feePercent) {
		return paymentOrderRepository.getPaymentOrder(orderId)
				.map(paymentOrder -> {
					// A new calculator is made for each emitted order because it is bound to that
					// order's services and fee; the latest one is also kept in quoteCalculator,
					// which stays null until the first order arrives.
					PaymentOrderTotalsMapper calculator = new PaymentOrderTotalsMapper(feePercent,
							orderServiceMapper.mapList(paymentOrder.getServices()));
					quoteCalculator = calculator;
					return calculator.map(paymentOrder);
				});
	}
}
