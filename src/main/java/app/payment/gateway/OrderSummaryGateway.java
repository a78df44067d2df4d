/*
 * Declares loading a display summary of one payment order by its id.
 */
package app.payment.gateway;

import app.ui.model.booking.ProductInfo;

import io.reactivex.Observable;

public interface OrderSummaryGateway {

	Observable<ProductInfo> getOrderSummary(long orderId);
}
