/*
 * Implements ApiService for the professional side. It loads appointments for a date range, artist
 * and salon, and also a professional's client appointments by status, range and page. Each comes
 * from the secured API, unwrapped to the appointment list and subscribed on the injected
 * scheduler.
 */
package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.AppointmentsResponse;
import com.daltavik.core.entities.appointments.Appointment;

import app.data.remote.ApiService;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class ProfAppointmentRemoteRepository implements ApiService {

    public SecuredDaltavikApi secureApi;
    public Scheduler scheduler;

    public ProfAppointmentRemoteRepository(SecuredDaltavikApi secureApi, Scheduler scheduler) {
        this.secureApi = secureApi;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<List<Appointment>> getAppointmentsForRange(String start, String end, int artistId, int salonId) {
        // start and end are forwarded as strings without any parsing or validation here.
        return secureApi.getProfAppointments(start, end, artistId, salonId)
                .map(AppointmentsResponse::getAppointments)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<Appointment>> getProfClientAppointments(String status, String range, int page, int pageSize) {
        // Paging values go to the API unchanged; the wrapper is dropped in the same way as for the
        // range query.
        return secureApi.getProfClientAppointments(status, range, page, pageSize)
                .map(AppointmentsResponse::getAppointments)
                .subscribeOn(scheduler);
    }
}
