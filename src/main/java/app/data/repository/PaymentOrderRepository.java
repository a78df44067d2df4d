package app.data.repository;

import com.daltavik.core.entities.payments.PaymentOrder;

import f.a.l_2;

public interface PaymentOrderRepository {

    /**
     * The shown implementation treats id as an appointment id, not an order id.
     */
    l_2<PaymentOrder> getPaymentOrder(long id);
}
