package app.data.repository;

import b.f.e_2;

import com.daltavik.core.entities.appointments.Appointment;

import io.reactivex.Observable;

import java.util.List;

public interface AppointmentRepository {

    Observable<e_2<String>> getServiceOptions();


    /**
     * In the shown implementation, confirm and cancel return true for any non-null server
     * response.
     */
    Observable<Boolean> confirmAppointment(long appointmentId);


    Observable<Boolean> cancelAppointment(long appointmentId);


    Observable<List<Appointment>> getVisitAppointments(long salonVisitId);
}
