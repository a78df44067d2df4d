/*
 * Serves the professional's appointment tabs from ApiService. Every public method funnels into
 * load with a tab name, either a search query or a client id, a page number and whether to reload
 * up to that page. The Appointment rows that come back are mapped into AppointmentItem through
 * AppointmentDetailMapper. No scheduler is applied here, so the calls run wherever the caller
 * subscribes.
 */
package app.appointments.repository;

import com.daltavik.core.entities.appointments.Appointment;

import app.booking.model.AppointmentItem;
import app.data.remote.ApiService;
import app.mapper.AppointmentDetailMapper;

import io.reactivex.Observable;

import java.util.List;

public class ProfAppointmentRepositoryImpl implements ProfAppointmentRepository {
    public static final int PAGE_SIZE = 20;

    public ApiService api;
    public AppointmentDetailMapper appointmentMapper = new AppointmentDetailMapper();

    public ProfAppointmentRepositoryImpl(ApiService api) {
        this.api = api;
    }

    @Override
    public Observable<List<AppointmentItem>> getUpcomingProfAppointments(int offset) {
        // The plain tab lists pass an empty query rather than null, together with no client id, so
        // they go to the range endpoint.
        return load("upcoming", "", null, offset, true);
    }

    @Override
    public Observable<List<AppointmentItem>> getPendingProfAppointments(int offset) {
        return load("pending", "", null, offset, true);
    }

    @Override
    public Observable<List<AppointmentItem>> getUpcomingForClient(int offset, String query) {
        return load("upcoming", query, null, offset, false);
    }

    @Override
    public Observable<List<AppointmentItem>> getHistoryForClient(int offset, String query) {
        return load("history", query, null, offset, false);
    }

    @Override
    public Observable<List<AppointmentItem>> getPendingForClient(int offset, String query) {
        return load("pending", query, null, offset, false);
    }

    @Override
    public Observable<List<AppointmentItem>> getUpcomingClientAppointments(int offset, String clientId) {
        return load("upcoming", null, clientId, offset, true);
    }

    @Override
    public Observable<List<AppointmentItem>> getUpcomingClientAppointmentsFromOffset(int offset, String clientId) {
        return load("upcoming", null, clientId, offset, false);
    }

    @Override
    public Observable<List<AppointmentItem>> getHistoryClientAppointmentsFromOffset(int offset, String clientId) {
        return load("history", null, clientId, offset, false);
    }

    @Override
    public Observable<List<AppointmentItem>> getPendingClientAppointments(int offset, String clientId) {
        return load("pending", null, clientId, offset, true);
    }

    @Override
    public Observable<List<AppointmentItem>> getPendingClientAppointmentsFromOffset(int offset, String clientId) {
        return load("pending", null, clientId, offset, false);
    }

    @Override
    public boolean isLastPage(int pageItemCount) {
        // Fewer than 20 rows, or none, means there is no further page to ask for.
        return pageItemCount < PAGE_SIZE;
    }

    /**
     * One tab's rows: every page up to and including the given one, or that page alone; one salon
     * client's when clientId is set, else those matching the search query.
     */
    private Observable<List<AppointmentItem>> load(String tab, String query, String clientId, int page, boolean upToPage) {
        // Example: page 2 with upToPage gives limit 60 at offset 0, covering pages 0 to 2; without
        // it, limit 20 at offset 40.
        int limit = upToPage ? (page + 1) * PAGE_SIZE : PAGE_SIZE;
        int offset = upToPage ? 0 : page * PAGE_SIZE;
        // The tab, the combined search or the client, then (limit, offset) as the pro tab request takes them.
        Observable<List<Appointment>> rows = clientId == null
                ? api.getAppointmentsForRange(tab, query, limit, offset)
                : api.getProfClientAppointments(tab, clientId, limit, offset);
        // Rows from either endpoint are mapped the same way. Only a null clientId picks the query
        // endpoint; an empty clientId string still goes to the client endpoint.
        return rows.map(this::map);
    }

    @SuppressWarnings("unchecked")
    private List<AppointmentItem> map(List<Appointment> appointments) {
        // The mapper returns an untyped list, so the cast only changes the static type, and a
        // wrong element type would fail later, where an element is read.
        return (List<AppointmentItem>) appointmentMapper.mapList(appointments);
    }
}
