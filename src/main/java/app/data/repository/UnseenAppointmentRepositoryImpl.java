/*
 * Lists unseen appointments and removes them, either one by appointment id or with a call that
 * takes no id, all over the secured API.
 */
package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.appointments.UnseenAppointment;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

/**
 * Each method forwards one securedApi call with only subscribeOn(scheduler) applied; nothing is cached or
 * mapped here.
 */
public class UnseenAppointmentRepositoryImpl implements UnseenAppointmentRepository {

    public Scheduler scheduler;

    public SecuredDaltavikApi api;

    public UnseenAppointmentRepositoryImpl(SecuredDaltavikApi api, Scheduler scheduler) {

        this.api = api;
        this.scheduler = scheduler;

    }

    @Override
    public Observable<List<UnseenAppointment>> getUnseenAppointments() {

        return api.getUnseenAppointments().subscribeOn(scheduler);

    }

    @Override
    public Observable<EmptyResponse> removeUnseenAppointment(long apptId) {

        // apptId is passed unchanged; the reply is the raw EmptyResponse.
        return api.removeUnseenAppointment(apptId).subscribeOn(scheduler);

    }

    @Override
    public Observable<EmptyResponse> removeUnseenAppointments() {

        // Takes no id, unlike removeUnseenAppointment.
        return api.removeUnseenAppointments().subscribeOn(scheduler);

    }
}
