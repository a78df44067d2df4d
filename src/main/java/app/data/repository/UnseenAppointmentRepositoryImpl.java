package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.appointments.UnseenAppointment;

import f.a.l_2;
import f.a.q;

import java.util.List;

/**
 * Each method forwards one securedApi call with only r(scheduler) applied; nothing is cached or
 * mapped here.
 */
public class UnseenAppointmentRepositoryImpl implements UnseenAppointmentRepository {

    public q scheduler;

    public SecuredDaltavikApi api;

    public UnseenAppointmentRepositoryImpl(SecuredDaltavikApi api, q scheduler) {

        this.api = api;
        this.scheduler = scheduler;

    }

    @Override
    public l_2<List<UnseenAppointment>> getUnseenAppointments() {

        return api.getUnseenAppointments().r(scheduler);

    }

    @Override
    public l_2<EmptyResponse> removeUnseenAppointment(long apptId) {

        return api.removeUnseenAppointment(apptId).r(scheduler);

    }

    @Override
    public l_2<EmptyResponse> removeUnseenAppointments() {

        return api.removeUnseenAppointments().r(scheduler);

    }
}
