/*
 * Declares stream operations for removing unseen appointments, either one by id or as a batch, and
 * for reading them as contact info lists.
 */
package app.profile.overview.appointments;

import app.booking.model.ContactInfo;

import io.reactivex.Observable;

import java.util.List;

public interface AppointmentRepository {

    Observable<Boolean> removeUnseenAppointments(List<ContactInfo> items);
    Observable<Boolean> removeUnseenAppointment(long id);
    Observable<List<ContactInfo>> getUnseenAppointments();
}
