/*
 * Feeds the client's pending, upcoming and history tabs from AppointmentRepository2, mapping
 * payment orders and appointments into list rows, and subscribes every request on the injected
 * scheduler. Paging counts pages of PAGE_SIZE: the reload calls fetch everything from offset 0
 * through the given page, while the "FromOffset" and history calls fetch that page alone.
 */
package app.appointments.repository;

import com.daltavik.core.entities.ClientProfileAppointments;

import app.data.repository.AppointmentRepository2;
import app.mapping.AppointmentItemMapper;
import app.mapping.PaymentOrderDetailsMapper;
import app.ui.model.booking.PendingAppointment;
import app.ui.model.booking.AppointmentListItem;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class ClientAppointmentRepositoryImpl implements ClientAppointmentRepository {
    public static final int PAGE_SIZE = 20;

    public AppointmentRepository2 repository;
    public Scheduler scheduler;
    public AppointmentItemMapper appointmentMapper = new AppointmentItemMapper();
    public PaymentOrderDetailsMapper paymentOrderMapper = new PaymentOrderDetailsMapper();

    public ClientAppointmentRepositoryImpl(AppointmentRepository2 repository, Scheduler scheduler) {
        this.repository = repository;
        this.scheduler = scheduler;
    }

    /**
     * Three one-row requests are zipped, so the summary waits for all three and fails if any one
     * fails; each tab flag is true when its single row came back.
     */
    @Override
    public Observable<ClientProfileAppointments> getAppointmentsSummary() {
        // One item of each tab tells whether the tab has anything.
        return Observable.zip(repository.getPaymentOrders(1, 0), repository.getAppointments("upcoming", 1, 0),
                repository.getAppointments("history", 1, 0), (pending, upcoming, history) -> {
                    ClientProfileAppointments summary = new ClientProfileAppointments();
                    summary.setHasPendingAppt(!pending.isEmpty());
                    summary.setHasUpcomingAppt(!upcoming.isEmpty());
                    summary.setHasHistoryAppt(!history.isEmpty());
                    return summary;
                }).subscribeOn(scheduler);
    }

    /**
     * Reloading: page 2 asks for (2 + 1) * 20 = 60 orders at offset 0, which are the rows of pages
     * 0 to 2 in one request.
     */
    @Override
    public Observable<List<PendingAppointment>> getAllAppointments(int currentOffset) {
        return repository.getPaymentOrders((currentOffset + 1) * PAGE_SIZE, 0)
                .map(orders -> (List<PendingAppointment>) paymentOrderMapper.mapList(orders)).subscribeOn(scheduler);
    }

    /**
     * Page 2 alone is limit 20 at offset 40.
     */
    @Override
    public Observable<List<PendingAppointment>> getAllAppointmentsFromOffset(int offset) {
        return repository.getPaymentOrders(PAGE_SIZE, offset * PAGE_SIZE)
                .map(orders -> (List<PendingAppointment>) paymentOrderMapper.mapList(orders)).subscribeOn(scheduler);
    }

    @Override
    public Observable<List<AppointmentListItem>> getUpcomingAppointments(int currentOffset) {
        return tab("upcoming", (currentOffset + 1) * PAGE_SIZE, 0);
    }

    @Override
    public Observable<List<AppointmentListItem>> getUpcomingAppointmentsFromOffset(int offset) {
        return tab("upcoming", PAGE_SIZE, offset * PAGE_SIZE);
    }

    @Override
    public Observable<List<AppointmentListItem>> getHistoryAppointments(int page) {
        return tab("history", PAGE_SIZE, page * PAGE_SIZE);
    }

    @Override
    public boolean isLastPage(int pageItemCount) {
        // Fewer than 20 rows, including none, ends paging.
        return pageItemCount < PAGE_SIZE;
    }

    /**
     * Shared by the upcoming and history tabs: the tab name selects the list, and the result is
     * mapped and subscribed on the scheduler in the same way as the pending calls.
     */
    private Observable<List<AppointmentListItem>> tab(String tab, int limit, int offset) {
        // AppointmentRepository2 passes (limit, offset) on as the tab request's paging.
        return repository.getAppointments(tab, limit, offset)
                .map(appointments -> (List<AppointmentListItem>) appointmentMapper.mapList(appointments))
                .subscribeOn(scheduler);
    }
}
