/*
 * Each method wraps one API call, optionally maps its result, and calls subscribeOn with the
 * injected scheduler, so the request runs on that scheduler rather than on the subscriber's
 * thread. The service list is turned into an id-to-name map by a ServiceNameMapper. The two
 * status-change calls report success as a Boolean. Visit appointments are passed through as the
 * API returns them.
 */
package app.data.repository;

import androidx.collection.LongSparseArray;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.appointments.Appointment;

import app.ui.mapper.ServiceNameMapper;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

/**
 * Uses daltavikApi for the service list and securedApi for appointment changes.
 */
public class AppointmentRemoteRepository implements AppointmentRepository {

    public DaltavikApi daltavikApi;
    public SecuredDaltavikApi securedApi;
    public Scheduler scheduler;

    public ServiceNameMapper converter;


    public AppointmentRemoteRepository(DaltavikApi daltavikApi, SecuredDaltavikApi securedApi, Scheduler scheduler) {
        this.daltavikApi = daltavikApi;
        this.securedApi = securedApi;
        this.scheduler = scheduler;

        // The mapper is created here rather than passed in, so each repository instance builds and
        // keeps its own.
        converter = new ServiceNameMapper();
    }


    @Override
    public Observable<LongSparseArray<String>> getServiceOptions() {
        return daltavikApi.getPureServices()
                .map(services -> converter.toServiceNameMap(services))
                .subscribeOn(scheduler);
    }


    @Override
    public Observable<Boolean> confirmAppointment(long appointmentId) {
        // Confirm and cancel use the same endpoint and differ only in the status value: 2 here and
        // 1 in cancelAppointment. The Boolean is true for any non-null response.
        return securedApi.changeAppointmentStatus(String.valueOf(appointmentId), 2)
                .map(response -> response != null)
                .subscribeOn(scheduler);
    }


    @Override
    public Observable<Boolean> cancelAppointment(long appointmentId) {
        return securedApi.changeAppointmentStatus(String.valueOf(appointmentId), 1)
                .map(response -> response != null)
                .subscribeOn(scheduler);
    }


    @Override
    public Observable<List<Appointment>> getVisitAppointments(long salonVisitId) {
        return securedApi.getVisitAppointments(salonVisitId)
                .subscribeOn(scheduler);
    }
}
