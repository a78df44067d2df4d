/*
 * Contract for payment work on appointments: reading a payment order and a tax rate, listing a
 * salon's payable appointments, creating a cash or Stripe payment order from a pricing sheet, and
 * closing an order paid in cash. The write calls report their outcome as an Observable of Boolean.
 */
package app.data.repository;

import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.payments.PaymentOrder;
import com.daltavik.core.entities.payments.TaxRate;

import app.booking.model.PricingSheet;

import io.reactivex.Observable;

import java.util.List;

public interface PaymentRepository2 {

    Observable<PaymentOrder> getPaymentOrder(long id);


    Observable<TaxRate> getTaxRate(long appointmentId);


    Observable<List<Appointment>> getPayableAppointments(long salonId);


    Observable<Boolean> createCashPaymentOrder(PricingSheet pricingSheet);


    Observable<Boolean> createStripePaymentOrder(PricingSheet pricingSheet);


    Observable<Boolean> closePaymentOrderWithCash(long paymentOrderId);
}
