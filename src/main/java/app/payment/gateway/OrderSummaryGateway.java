package app.payment.gateway;

import app.ui.model.booking.ProductInfo;

import f.a.l_2;

/**
 * Turns one payment order into a display summary.
 */
public interface OrderSummaryGateway {

	l_2<ProductInfo> getOrderSummary(long orderId);
}
