/*
 * Serves a client's appointments and pending payment orders from the secured API. Each paged
 * response is unwrapped to its list, and each call is subscribed on the injected scheduler.
 */
package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.AppointmentsResponse;
import com.daltavik.core.data.network.responses.PendingAppointmentsResponse;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.payments.PaymentOrder;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class ClientAppointmentRepository implements AppointmentRepository2 {
    public SecuredDaltavikApi secureApi;
    public Scheduler scheduler;

    public ClientAppointmentRepository(SecuredDaltavikApi secureApi, Scheduler scheduler) {
        this.secureApi = secureApi;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<List<Appointment>> getAppointments(String status, int page, int pageSize) {
        // status, page and pageSize are forwarded unchanged, and only the appointment list of the
        // wrapper reaches subscribers.
        return secureApi.getClientAppointments(status, page, pageSize)
                .map(AppointmentsResponse::getAppointments)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<PaymentOrder>> getPaymentOrders(int page, int pageSize) {
        // Pending appointments come back as PendingAppointmentsResponse, and only its
        // payment-order list is passed on.
        return secureApi.getClientPendingAppointments(page, pageSize)
                .map(PendingAppointmentsResponse::getPaymentOrders)
                .subscribeOn(scheduler);
    }
}
