package app.data.repository;

import com.daltavik.core.entities.payments.PaymentOrder;

import f.a.l_2;

/**
 * Looks up a payment order by appointment id, not by order id.
 */
public interface AppointmentPaymentRepository {

    l_2<PaymentOrder> getPaymentOrder(long apptId);

}
