package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.appointments.UnseenAppointment;

import f.a.l_2;

import java.util.List;

public interface UnseenAppointmentRepository {

    l_2<List<UnseenAppointment>> getUnseenAppointments();

    /**
     * Removes one unseen appointment by id. removeUnseenAppointments takes no id.
     */
    l_2<EmptyResponse> removeUnseenAppointment(long appId);

    l_2<EmptyResponse> removeUnseenAppointments();
}
