package app.data.repository;

import b.f.e_2;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.appointments.Appointment;

import app.ui.mapper.ServiceNameMapper;

import f.a.l_2;
import f.a.q;

import java.util.List;

/**
 * Uses daltavikApi for the service list and securedApi for appointment changes.
 */
public class AppointmentRemoteRepository implements AppointmentRepository {

    public DaltavikApi daltavikApi;
    public SecuredDaltavikApi securedApi;
    public q scheduler;

    public ServiceNameMapper converter;


    public AppointmentRemoteRepository(DaltavikApi daltavikApi, SecuredDaltavikApi securedApi, q scheduler) {
        this.daltavikApi = daltavikApi;
        this.securedApi = securedApi;
        this.scheduler = scheduler;

        // converter builds the service name map from the pure service list.
        converter = new ServiceNameMapper();
    }


    @Override
    public l_2<e_2<String>> getServiceOptions() {
        return daltavikApi.getPureServices()
                .m(services -> converter.toServiceNameMap(services))
                .r(scheduler);
    }


    @Override
    public l_2<Boolean> confirmAppointment(long appointmentId) {
        // Confirm and cancel differ only in the status value sent, and the id goes as a string.
        // The result is true for any non-null response.
        return securedApi.changeAppointmentStatus(String.valueOf(appointmentId), 1)
                .m(response -> response != null)
                .r(scheduler);
    }


    @Override
    public l_2<Boolean> cancelAppointment(long appointmentId) {
        return securedApi.changeAppointmentStatus(String.valueOf(appointmentId), 2)
                .m(response -> response != null)
                .r(scheduler);
    }


    @Override
    public l_2<List<Appointment>> getVisitAppointments(long salonVisitId) {
        return securedApi.getVisitAppointments(salonVisitId)
                .r(scheduler);
    }
}
