/*
 * Wraps the unseen appointment repository. The two removal calls turn any non-null response into
 * true. The list call converts raw entries to contact info through a mapper that the constructor
 * creates once.
 */
package app.profile.overview.appointments;

import app.mapper.UnseenAppointmentMapper;
import app.data.repository.UnseenAppointmentRepository;
import app.booking.model.ContactInfo;

import io.reactivex.Observable;

import java.util.List;

public class AppointmentRepositoryImpl implements AppointmentRepository {

    public UnseenAppointmentRepository appointmentApi;
    public UnseenAppointmentMapper mapper;

    public AppointmentRepositoryImpl(UnseenAppointmentRepository api) {
        appointmentApi = api;
        mapper = new UnseenAppointmentMapper();
    }

    @Override
    public Observable<Boolean> removeUnseenAppointments(List<ContactInfo> items) {
        return appointmentApi.removeUnseenAppointments().map(s -> s != null);
    }

    @Override
    public Observable<Boolean> removeUnseenAppointment(long id) {
        return appointmentApi.removeUnseenAppointment(id).map(s -> s != null);
    }

    @Override
    public Observable<List<ContactInfo>> getUnseenAppointments() {
        // The same mapper instance serves every emission.
        return appointmentApi.getUnseenAppointments().map(source -> mapper.mapList(source));
    }
}
