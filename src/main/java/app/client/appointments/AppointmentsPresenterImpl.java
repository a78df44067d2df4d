/*
 * Fetches an appointment summary when the network is available and turns it into badge and tab
 * choices on the attached AppointmentsView. The view also gets badge updates from
 * AppointmentsHolder events on the Otto bus. The presenter registers on the bus in attachView and
 * unregisters in detachView. Each handler checks for an attached view first, because a response or
 * an event can arrive after detach.
 */
package app.client.appointments;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.ClientProfileAppointments;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.appointments.repository.ClientAppointmentRepository;
import app.booking.AppointmentsHolder;
import app.core.ClientProfilePresenter;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.Functions;

public class AppointmentsPresenterImpl extends BasePresenter implements AppointmentsPresenter {

    public ClientProfilePresenter appointmentsLoader;
    public ClientAppointmentRepository appointmentsApi;
    public Bus eventBus;
    public NetworkConnectionWrapper networkConnection;
    public Scheduler scheduler;

    public AppointmentsPresenterImpl(ClientAppointmentRepository appointmentsApi,
                                     ClientProfilePresenter appointmentsLoader,
                                     NetworkConnectionWrapper networkConnection,
                                     Scheduler scheduler,
                                     Bus eventBus) {
        this.appointmentsApi = appointmentsApi;
        this.appointmentsLoader = appointmentsLoader;
        this.networkConnection = networkConnection;
        this.scheduler = scheduler;
        this.eventBus = eventBus;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadAppointments() {

        if (networkConnection.isNetworkAvailable()) {

            // Starts the profile presenter's own appointment load next to the summary request
            // below; nothing here waits for it.
            appointmentsLoader.loadAppointments();

            // Results arrive on the injected scheduler, and errors go to a consumer that drops
            // them. The returned Disposable is not kept, so this presenter never cancels the
            // request.
            appointmentsApi.getAppointmentsSummary()
                    .observeOn(scheduler)
                    .subscribe(appointments -> {
                        if (getView() != null) {
                            ((AppointmentsView) getView()).clearPendingBadge();
                            // The pending badge is cleared, then shown again only if pending
                            // appointments exist. The tab choice below goes pending, then
                            // upcoming, then history. For example, no pending and two upcoming
                            // selects page 1, and with none of the three the current page stays.
                            if (appointments.hasPendingAppt()) {
                                ((AppointmentsView) getView()).showPendingBadge();
                            }

                            //user will see the most relevant appointments tab
                            if (appointments.hasPendingAppt()) {
                                ((AppointmentsView) getView()).showPendingTab();
                            } else if (appointments.hasUpcomingAppt() ){
                                ((AppointmentsView) getView()).showUpcomingTab();
                            } else if (appointments.hasHistoryAppt()) {
                                ((AppointmentsView) getView()).showHistoryTab();
                            }
                        }

                    }, AppointmentsErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());

        }
    }

    @Override
    public void attachView(DaltavikPresentationContract.DaltavikView view) {
        super.attachView((AppointmentsView) view);
        // Registering after the view is attached means any event Otto delivers during registration
        // finds a view.
        eventBus.register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Otto throws if this instance was never registered, so detachView needs an earlier
        // attachView.
        eventBus.unregister(this);
    }

    @Subscribe
    public void onAppointmnentCountChanged(AppointmentsHolder appointmentsHolder) {
        ClientProfileAppointments appointments = appointmentsHolder.appointments;

        // A missing view or null appointments leaves both badges as they are.
        if (getView() == null || appointments == null) {
            return;
        }

        // The upcoming badge shows the count, so three upcoming appointments give a badge of 3;
        // the pending badge carries no number.
        if (appointments.hasUpcomingAppt()) {
            ((AppointmentsView) getView()).showUpcomingBadge(appointments.getUpcomingApptCount());
        } else {
            ((AppointmentsView) getView()).clearUpcomingBadge();
        }

        if (appointments.hasPendingAppt()) {
            ((AppointmentsView) getView()).showPendingBadge();
        } else {
            ((AppointmentsView) getView()).clearPendingBadge();
        }

    }
}
