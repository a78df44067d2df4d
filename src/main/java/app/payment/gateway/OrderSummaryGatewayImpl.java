/*
 * Loads a payment order from the repository and turns it into a product summary whose tags are the
 * service names of the order's appointments. The mapper fills the rest of the summary, and the
 * name list built first then replaces whatever tags the mapper set.
 */
package app.payment.gateway;

import com.daltavik.core.entities.payments.OrderService;
import com.daltavik.core.entities.payments.PaymentOrder;

import app.data.repository.PaymentOrderRepository;
import app.mapping.PaymentOrderDisplayMapper;
import app.ui.model.booking.ProductInfo;

import io.reactivex.Observable;

import java.util.ArrayList;

public class OrderSummaryGatewayImpl implements OrderSummaryGateway {

	public PaymentOrderRepository paymentOrderRemote;
	public PaymentOrderDisplayMapper orderSummaryMapper;

	public OrderSummaryGatewayImpl(PaymentOrderRepository paymentOrderRemote) {
		this.paymentOrderRemote = paymentOrderRemote;
		orderSummaryMapper = new PaymentOrderDisplayMapper();
	}

	@Override
	public Observable<ProductInfo> getOrderSummary(long orderId) {
		return paymentOrderRemote.getPaymentOrder(orderId)
				.map(this::buildOrderSummary);
	}

	public ProductInfo buildOrderSummary(PaymentOrder response) throws Exception {
		ArrayList<String> services = new ArrayList<>();
		// Names follow the order of getServices and duplicates are kept; a null appointment or
		// service in the chain throws, which map turns into an error on the observable.
		for (OrderService orderService : response.getServices()) {
			services.add(orderService.getAppointment().getService().getServiceName());
		}

		ProductInfo model = orderSummaryMapper.map(response);
		model.tags = services;
		return model;
	}
}
