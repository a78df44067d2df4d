package app.data.repository;

import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.payments.PaymentOrder;
import com.daltavik.core.entities.payments.TaxRate;

import app.booking.model.PricingSheet;

import f.a.l_2;

import java.util.List;

/**
 * The Boolean results are true when the server returned any non-null response. getPaymentOrder
 * takes an appointment id.
 */
public interface PaymentRepository2 {

    l_2<PaymentOrder> getPaymentOrder(long id);


    l_2<TaxRate> getTaxRate(long appointmentId);


    l_2<List<Appointment>> getPayableAppointments(long salonId);


    l_2<Boolean> createCashPaymentOrder(PricingSheet pricingSheet);


    l_2<Boolean> createStripePaymentOrder(PricingSheet pricingSheet);


    l_2<Boolean> closePaymentOrderWithCash(long paymentOrderId);
}
