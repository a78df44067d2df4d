/*
 * Declares paged, filtered appointment lookups, one narrowed by client email and one by a period
 * string, each with limit and offset.
 */
package app.data.repository;

import com.daltavik.core.entities.appointments.Appointment;

import io.reactivex.Observable;

import java.util.List;

public interface ProfAppointmentRepository {
    Observable<List<Appointment>> getProfClientAppointments(String filter, String clientEmail, int limit,
            int offset);

    Observable<List<Appointment>> getAppointmentsForRange(String filter, String period, int limit,
            int offset);
}
