package app.appointments.repository;

import app.booking.model.AppointmentItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * The professional's appointment tabs (upcoming, history, pending payment), a page at a time. An
 * offset is a page number; "FromOffset" and "ForClient" load that one page, the others reload every
 * page up to and including it. "Client" calls list one salon client's appointments, "ForClient"
 * calls search by the query typed in the search field.
 */
public interface ProfAppointmentRepository {

    Observable<List<AppointmentItem>> getUpcomingProfAppointments(int offset);

    Observable<List<AppointmentItem>> getPendingProfAppointments(int offset);

    Observable<List<AppointmentItem>> getUpcomingForClient(int offset, String query);

    Observable<List<AppointmentItem>> getHistoryForClient(int offset, String query);

    Observable<List<AppointmentItem>> getPendingForClient(int offset, String query);

    Observable<List<AppointmentItem>> getUpcomingClientAppointments(int offset, String clientId);

    Observable<List<AppointmentItem>> getUpcomingClientAppointmentsFromOffset(int offset, String clientId);

    Observable<List<AppointmentItem>> getHistoryClientAppointmentsFromOffset(int offset, String clientId);

    Observable<List<AppointmentItem>> getPendingClientAppointments(int offset, String clientId);

    Observable<List<AppointmentItem>> getPendingClientAppointmentsFromOffset(int offset, String clientId);

    /** True when a page of this size was the last one, so loading more can stop. */
    boolean isLastPage(int pageItemCount);
}
