/*
 * Declares paged reactive lookups of appointments, filtered by a string, and of payment orders,
 * each taking limit and offset.
 */
package app.data.repository;

import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.payments.PaymentOrder;

import io.reactivex.Observable;

import java.util.List;

public interface AppointmentRepository2 {
    Observable<List<Appointment>> getAppointments(String filter, int limit, int offset);

    Observable<List<PaymentOrder>> getPaymentOrders(int limit, int offset);
}
