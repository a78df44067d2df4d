package app.appointments.repository;

import com.daltavik.core.entities.ClientProfileAppointments;

import app.ui.model.booking.PendingAppointment;
import app.ui.model.booking.AppointmentListItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * The client's appointment tabs, a page at a time. An offset is a page number; "AppointmentsFromOffset"
 * loads that one page, the others reload every page up to and including it.
 */
public interface ClientAppointmentRepository {

    Observable<ClientProfileAppointments> getAppointmentsSummary();

    /** Pending tab: the payment orders waiting for the client. */
    Observable<List<PendingAppointment>> getAllAppointments(int currentOffset);

    Observable<List<PendingAppointment>> getAllAppointmentsFromOffset(int offset);

    Observable<List<AppointmentListItem>> getUpcomingAppointments(int currentOffset);

    Observable<List<AppointmentListItem>> getUpcomingAppointmentsFromOffset(int offset);

    Observable<List<AppointmentListItem>> getHistoryAppointments(int page);

    /** True when a page of this size was the last one, so loading more can stop. */
    boolean isLastPage(int pageItemCount);
}
