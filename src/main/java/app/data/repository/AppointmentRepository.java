/*
 * Contract for loading service-name options and a visit's appointments, and for confirming or
 * cancelling an appointment, with every result delivered as an RxJava Observable.
 */
package app.data.repository;

import androidx.collection.LongSparseArray;

import com.daltavik.core.entities.appointments.Appointment;

import io.reactivex.Observable;

import java.util.List;

public interface AppointmentRepository {

    Observable<LongSparseArray<String>> getServiceOptions();


    Observable<Boolean> confirmAppointment(long appointmentId);


    Observable<Boolean> cancelAppointment(long appointmentId);


    Observable<List<Appointment>> getVisitAppointments(long salonVisitId);
}
