/*
 * Fetches a logged-in client's appointment summary and profile completion from the secured API,
 * announces the results as Otto bus events, and checks, seeds and saves book data in Realm.
 * Requests run on subscribeScheduler, while onAppointmentsLoaded and onProfileCompletionLoaded run
 * on observeScheduler. Errors go to consumers that drop them. Each Realm method opens its own
 * instance from realmProvider and closes it when done.
 */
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

import io.reactivex.ObservableEmitter;
import io.realm.Realm;

import java.io.InputStream;
import java.util.List;

public class ClientProfilePresenter {

    public UserPreferences session;
    public com.squareup.otto.Bus eventBus;
    public SecuredDaltavikApi securedApi;
    public DaltavikApi api;
    public Context context;
    public ObservableHolder realmProvider;
    public io.reactivex.Scheduler subscribeScheduler;
    public io.reactivex.Scheduler observeScheduler;

    public ClientProfilePresenter(Context context,
                                  UserPreferences session,
                                  SecuredDaltavikApi securedApi,
                                  DaltavikApi api,
                                  ObservableHolder realmProvider,
                                  com.squareup.otto.Bus eventBus,
                                  io.reactivex.Scheduler subscribeScheduler,
                                  io.reactivex.Scheduler observeScheduler) {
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
        // When logged out, nothing is requested. The Disposable is not kept, so the call cannot be
        // cancelled from here.
        if (session.isLoggedIn()) {
            // zip waits for both responses. Pending is true when the returned payment orders list
            // is non-empty; an upcoming count of 3 gives true and 3, while 0 gives false and 0.
            io.reactivex.Observable.zip(securedApi.getClientPendingAppointments(1, 0), securedApi.getAppointmentCount(), (paymentOrdersTemp, appointmentCountTemp) -> {
                ClientProfileAppointments appointments = new ClientProfileAppointments();
                appointments.setHasPendingAppt(!paymentOrdersTemp.getPaymentOrders().isEmpty());

                // check upcoming
                appointments.setHasUpcomingAppt(appointmentCountTemp.getAppointmentCount().getUpcoming() > 0);
                appointments.setUpcomingApptCount(appointmentCountTemp.getAppointmentCount().getUpcoming());
                return appointments;
            }).subscribeOn(subscribeScheduler).observeOn(observeScheduler).subscribe(this::onAppointmentsLoaded, AppointmentsErrorConsumer.INSTANCE);
        }
    }

    @SuppressLint("CheckResult")
    public void loadProfileCompletion() {
        if (session.isLoggedIn()) {
            securedApi.getProfileCompletionData()
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(this::onProfileCompletionLoaded, ProfileErrorConsumer.INSTANCE);
        }
    }

    /**
     * Posts the holder on every load, then requests the approve-pending action only when a pending
     * appointment exists and session.pendingFlag is false.
     */
    public void onAppointmentsLoaded(ClientProfileAppointments clientProfileAppointments) throws Exception {
        eventBus.post(new AppointmentsHolder(clientProfileAppointments));
        if (clientProfileAppointments.hasPendingAppt() && !session.pendingFlag) {
            // request to open approve appointment action
            eventBus.post(new ApprovePendingPaymentsEvent());
        }
    }

    /**
     * true yields Observable.just(TRUE) with no Realm work. false yields an Observable that, on
     * each subscription, loads the json/FakeBookData.json asset into Realm and emits TRUE after
     * the commit.
     */
    public io.reactivex.ObservableSource loadFakeBookData(Boolean bookDataExists) throws Exception {
        if (bookDataExists) {
            // return immediately if book data exists
            return io.reactivex.Observable.just(Boolean.TRUE);
        } else {
            return io.reactivex.Observable.create(emitter -> {
                // The asset is opened before any Realm is obtained. If open throws,
                // Observable.create passes the exception to onError and no transaction starts.
                InputStream jsonFile = context.getResources().getAssets().open("json/FakeBookData.json");
                Realm realm = realmProvider.asObservable();
                realm.beginTransaction();
                ObservableEmitter createEmitter = emitter;
                try {
                    realm.createAllFromJson(ServiceGroupRealm.class, jsonFile);
                    realm.commitTransaction();
                    if (!createEmitter.isDisposed()) {
                        createEmitter.onNext(Boolean.TRUE);
                        createEmitter.onComplete();
                    }
                } catch (Exception e) {
                    // On failure realm.cancelTransaction() runs before the error is emitted; the file and the
                    // instance are closed in finally either way.
                    realm.cancelTransaction();
                    createEmitter.onError(e);
                } finally {
                    jsonFile.close();
                    realm.close();
                }
            });
        }
    }

    /**
     * Emits true only when the first ServiceGroupRealm exists and its complete flag is set, so an
     * empty table or an incomplete first row both give false.
     */
    public void checkBookDataPresent(io.reactivex.ObservableEmitter emitter) throws Exception {
        Realm realm = realmProvider.asObservable();
        boolean isPresent;
        try {
            ServiceGroupRealm serviceGroupRealm =
                    realm.where(ServiceGroupRealm.class)
                            .findFirst();
            // The flag is copied into a primitive before finally closes Realm, because managed
            // objects cannot be read once their Realm is closed.
            isPresent = serviceGroupRealm != null && serviceGroupRealm.complete;
        } finally {
            realm.close();
        }
        // notify data isPresent
        ObservableEmitter createEmitter = emitter;
        if (!createEmitter.isDisposed()) {
            createEmitter.onNext(isPresent);
            createEmitter.onComplete();
        }
    }

    /**
     * copyToRealmOrUpdate inserts new objects and overwrites those whose primary key already
     * exists, all in one transaction. The method returns true whenever it returns normally.
     */
    public Boolean saveBookData(List data) throws Exception {
        Realm realm = realmProvider.asObservable();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(data);
        realm.commitTransaction();
        realm.close();
        return true;
    }

    public void onAppointmentCountLoaded(AppointmentCountResponse appointmentCountResponse) throws Exception {
        // PaidFlag carries true when getGetPaid() is above zero; for example, 2 gives true and 0
        // gives false.
        eventBus.post(new PaidFlag(appointmentCountResponse.getAppointmentCount().getGetPaid() > 0));
    }

    public void onProfileCompletionLoaded(ProfileCompletion profile) throws Exception {
        // The session is updated before the event is posted, so subscribers that read
        // session.profileCompletion see the new value.
        session.profileCompletion = profile;
        eventBus.post(new ProfileCompletionChangedEvent());
    }
}
