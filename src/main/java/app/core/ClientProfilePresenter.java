package app.core;

import android.annotation.SuppressLint;
import android.content.Context;

import app.booking.AppointmentsHolder;
import app.booking.ApprovePendingPaymentsEvent;
import app.booking.PaidFlag;
import app.booking.ProfileCompletionChangedEvent;
import app.model.realm.ServiceGroupRealm;
import app.data.UserPreferences;
import app.rx.ObservableHolder;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.AppointmentCountResponse;
import com.daltavik.core.entities.ClientProfileAppointments;
import com.daltavik.core.entities.ProfileCompletion;

import f.a.y.e.c.e_2;
import app.bookdata.w;

import java.io.InputStream;
import java.util.List;

public class ClientProfilePresenter {

    public UserPreferences session;
    public com.squareup.otto.Bus eventBus;
    public SecuredDaltavikApi securedApi;
    public DaltavikApi api;
    public Context context;
    public ObservableHolder realmProvider;
    public f.a.q subscribeScheduler;
    public f.a.q observeScheduler;

    public ClientProfilePresenter(Context context,
                                  UserPreferences session,
                                  SecuredDaltavikApi securedApi,
                                  DaltavikApi api,
                                  ObservableHolder realmProvider,
                                  com.squareup.otto.Bus eventBus,
                                  f.a.q subscribeScheduler,
                                  f.a.q observeScheduler) {
        this.context = context;
        this.session = session;
        this.securedApi = securedApi;
        this.api = api;
        this.realmProvider = realmProvider;
        this.eventBus = eventBus;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @SuppressLint("CheckResult")
    public void loadAppointments() {
        // Nothing is requested or emitted when logged out.
        if (session.isLoggedIn()) {
            // Both requests must succeed before their results are merged; errors go to a consumer
            // that does nothing with them.
            io.reactivex.Observable.x(securedApi.getClientPendingAppointments(1, 0), securedApi.getAppointmentCount(), (paymentOrdersTemp, appointmentCountTemp) -> {
                ClientProfileAppointments appointments = new ClientProfileAppointments();
                // Pending means at least one payment order came back.
                appointments.setHasPendingAppt(!paymentOrdersTemp.getPaymentOrders().isEmpty());

                // check upcoming
                appointments.setHasUpcomingAppt(appointmentCountTemp.getAppointmentCount().getUpcoming() > 0);
                appointments.setUpcomingApptCount(appointmentCountTemp.getAppointmentCount().getUpcoming());
                return appointments;
            }).r(subscribeScheduler).n(observeScheduler).p(this::onAppointmentsLoaded, AppointmentsErrorConsumer.INSTANCE, f.a.y.b.a_2.c, f.a.y.b.a_2.d_5);
        }
    }

    @SuppressLint("CheckResult")
    public void loadProfileCompletion() {
        if (session.isLoggedIn()) {
            securedApi.getProfileCompletionData()
                    .r(subscribeScheduler)
                    .n(observeScheduler)
                    .p(this::onProfileCompletionLoaded, ProfileErrorConsumer.INSTANCE, f.a.y.b.a_2.c, f.a.y.b.a_2.d_5);
        }
    }

    /**
     * The holder is always posted first; the approve event follows only when a pending appointment
     * exists and session.pendingFlag is false.
     */
    public void onAppointmentsLoaded(ClientProfileAppointments clientProfileAppointments) throws Exception {
        eventBus.c(new AppointmentsHolder(clientProfileAppointments));
        if (clientProfileAppointments.hasPendingAppt() && !session.pendingFlag) {
            // request to open approve appointment action
            eventBus.c(new ApprovePendingPaymentsEvent());
        }
    }

    /**
     * Returns TRUE at once when data exists; otherwise imports the bundled JSON asset and emits
     * TRUE once the import finishes.
     */
    public f.a.o loadFakeBookData(Boolean bookDataExists) throws Exception {
        if (bookDataExists) {
            // return immediately if book data exists
            return io.reactivex.Observable.l(Boolean.TRUE);
        } else {
            return io.reactivex.Observable.c(emitter -> {
                InputStream jsonFile = context.getResources().getAssets().open("json/FakeBookData.json");
                w realm = realmProvider.asObservable();
                realm.a();
                e_2.a_2 createEmitter = (e_2.a_2) emitter;
                try {
                    realm.I(ServiceGroupRealm.class, jsonFile);
                    realm.d();
                    if (!createEmitter.b()) {
                        createEmitter.a(Boolean.TRUE);
                        createEmitter.c();
                    }
                } catch (Exception e) {
                    // On failure realm.b() runs before the error is emitted; the file and the
                    // instance are closed in finally either way.
                    realm.b();
                    createEmitter.d(e);
                } finally {
                    jsonFile.close();
                    realm.close();
                }
            });
        }
    }

    /**
     * Emits true only when a ServiceGroupRealm exists and reports complete(); a missing row gives
     * false.
     */
    public void checkBookDataPresent(io.reactivex.ObservableEmitter emitter) throws Exception {
        ServiceGroupRealm serviceGroupRealm = (ServiceGroupRealm)
                realmProvider.asObservable().X(ServiceGroupRealm.class)
                        .e();
        // notify data isPresent
        e_2.a_2 createEmitter = (e_2.a_2) emitter;
        if (!createEmitter.b()) {
            createEmitter.a(serviceGroupRealm != null && serviceGroupRealm.complete());
            createEmitter.c();
        }
    }

    /**
     * Returns true only after the calls before it return; any exception propagates instead of
     * producing false.
     */
    public Boolean saveBookData(List data) throws Exception {
        w realm = realmProvider.asObservable();
        realm.a();
        realm.E(data);
        realm.d();
        realm.close();
        return true;
    }

    public void onAppointmentCountLoaded(AppointmentCountResponse appointmentCountResponse) throws Exception {
        // PaidFlag is true when the getPaid count is above zero.
        eventBus.c(new PaidFlag(appointmentCountResponse.getAppointmentCount().getGetPaid() > 0));
    }

    public void onProfileCompletionLoaded(ProfileCompletion profile) throws Exception {
        // Stored before posting so handlers reading session.profileCompletion see the new value.
        session.profileCompletion = profile;
        eventBus.c(new ProfileCompletionChangedEvent());
    }
}
