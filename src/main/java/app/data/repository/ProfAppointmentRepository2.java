package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.AppointmentsResponse;
import com.daltavik.core.entities.appointments.Appointment;

import f.a.l_2;
import f.a.q;

import java.util.List;

/**
 * Professional-side appointment reads, each unwrapped to a plain appointment list.
 */
public class ProfAppointmentRepository2 implements ProfAppointmentRepository {

    public SecuredDaltavikApi secureApi;
    public q scheduler;

    public ProfAppointmentRepository2(SecuredDaltavikApi secureApi, q scheduler) {
        this.secureApi = secureApi;
        this.scheduler = scheduler;
    }

    @Override
    public l_2<List<Appointment>> getAppointmentsForRange(String start, String end, int artistId, int salonId) {
        // start and end are passed through unparsed, so they must already be in the form the API
        // expects. The ids are int here, not long as elsewhere.
        return secureApi.getProfAppointments(start, end, artistId, salonId)
                .m(AppointmentsResponse::getAppointments)
                .r(scheduler);
    }

    @Override
    public l_2<List<Appointment>> getProfClientAppointments(String status, String range, int page, int pageSize) {
        return secureApi.getProfClientAppointments(status, range, page, pageSize)
                .m(AppointmentsResponse::getAppointments)
                .r(scheduler);
    }
}
