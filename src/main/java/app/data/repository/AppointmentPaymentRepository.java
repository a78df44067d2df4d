/*
 * Declares fetching the payment order for an appointment id.
 */
package app.data.repository;

import com.daltavik.core.entities.payments.PaymentOrder;

import io.reactivex.Observable;

public interface AppointmentPaymentRepository {

    Observable<PaymentOrder> getPaymentOrder(long apptId);

}
