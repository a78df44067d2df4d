package app.data.repository;

import b.f.e_2;

import com.daltavik.core.entities.appointments.Appointment;

import f.a.l_2;

import java.util.List;

public interface AppointmentRepository {

    l_2<e_2<String>> getServiceOptions();


    /**
     * In the shown implementation, confirm and cancel return true for any non-null server
     * response.
     */
    l_2<Boolean> confirmAppointment(long appointmentId);


    l_2<Boolean> cancelAppointment(long appointmentId);


    l_2<List<Appointment>> getVisitAppointments(long salonVisitId);
}
