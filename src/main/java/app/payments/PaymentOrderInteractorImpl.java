/*
 * Loads a payment order from AppointmentPaymentRepository and converts it into SalonMetrics using
 * two mappers created in the constructor.
 */
package app.payments;

import com.daltavik.core.entities.payments.PaymentOrder;

import app.booking.model.SalonMetrics;
import app.data.repository.AppointmentPaymentRepository;
import app.mapper.OrderServiceMapper;
import app.mapper.PaymentOrderMapper;

import io.reactivex.Observable;

public class PaymentOrderInteractorImpl implements PaymentOrderInteractor {
    public AppointmentPaymentRepository api;
    public OrderServiceMapper servicesMapper;
    public PaymentOrderMapper orderMapper;

    public PaymentOrderInteractorImpl(AppointmentPaymentRepository api) {
        this.api = api;
        servicesMapper = new OrderServiceMapper();
        orderMapper = new PaymentOrderMapper();
    }

    @Override
    public Observable<SalonMetrics> loadPaymentOrder(long orderId) {
        return api.getPaymentOrder(orderId).map(this::toOrderModel);
    }

    /**
     * PaymentOrderMapper builds the header model, then its line items are replaced by the order's
     * services, each mapped by OrderServiceMapper.
     */
    public SalonMetrics toOrderModel(PaymentOrder paymentOrder) throws Exception {
        SalonMetrics salonMetrics = orderMapper.map(paymentOrder);
        salonMetrics.lineItems = servicesMapper.mapList(paymentOrder.getServices());
        return salonMetrics;
    }
}
