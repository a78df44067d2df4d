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
        return tab("upcoming", "", (offset + 1) * PAGE_SIZE, 0);
    }

    @Override
    public Observable<List<AppointmentItem>> getPendingProfAppointments(int offset) {
        return tab("pending", "", (offset + 1) * PAGE_SIZE, 0);
    }

    @Override
    public Observable<List<AppointmentItem>> getUpcomingForClient(int offset, String query) {
        return tab("upcoming", query, PAGE_SIZE, offset * PAGE_SIZE);
    }

    @Override
    public Observable<List<AppointmentItem>> getHistoryForClient(int offset, String query) {
        return tab("history", query, PAGE_SIZE, offset * PAGE_SIZE);
    }

    @Override
    public Observable<List<AppointmentItem>> getPendingForClient(int offset, String query) {
        return tab("pending", query, PAGE_SIZE, offset * PAGE_SIZE);
    }

    @Override
    public Observable<List<AppointmentItem>> getUpcomingClientAppointments(int offset, String clientId) {
        return clientTab("upcoming", clientId, (offset + 1) * PAGE_SIZE, 0);
    }

    @Override
    public Observable<List<AppointmentItem>> getUpcomingClientAppointmentsFromOffset(int offset, String clientId) {
        return clientTab("upcoming", clientId, PAGE_SIZE, offset * PAGE_SIZE);
    }

    @Override
    public Observable<List<AppointmentItem>> getHistoryClientAppointmentsFromOffset(int offset, String clientId) {
        return clientTab("history", clientId, PAGE_SIZE, offset * PAGE_SIZE);
    }

    @Override
    public Observable<List<AppointmentItem>> getPendingClientAppointments(int offset, String clientId) {
        return clientTab("pending", clientId, (offset + 1) * PAGE_SIZE, 0);
    }

    @Override
    public Observable<List<AppointmentItem>> getPendingClientAppointmentsFromOffset(int offset, String clientId) {
        return clientTab("pending", clientId, PAGE_SIZE, offset * PAGE_SIZE);
    }

    @Override
    public boolean hasMore(int pageItemCount) {
        return pageItemCount < PAGE_SIZE;
    }

    private Observable<List<AppointmentItem>> tab(String tab, String query, int limit, int offset) {
        // The tab, the combined search and then (limit, offset) as the pro tab request takes them.
        return api.getAppointmentsForRange(tab, query, limit, offset).map(this::map);
    }

    private Observable<List<AppointmentItem>> clientTab(String tab, String clientId, int limit, int offset) {
        return api.getProfClientAppointments(tab, clientId, limit, offset).map(this::map);
    }

    @SuppressWarnings("unchecked")
    private List<AppointmentItem> map(List<Appointment> appointments) {
        return (List<AppointmentItem>) appointmentMapper.mapList(appointments);
    }
}
