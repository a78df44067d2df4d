/*
 * Loads the services of one category and carries out the add, update and remove actions coming
 * from the rows, checking connectivity before each request and observing results on the injected
 * scheduler. It keeps a running addedCount, seeded by loadServices, raised after each successful
 * add and lowered on each remove response, so the first-service analytics event fires when the
 * count is zero. Only loading shows progress; the row actions report failures through showError
 * alone.
 */
package app.professional.salon.services.list;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import analytics.event.AnalyticsDispatcher;
import analytics.event.AnalyticsEvent;

import app.booking.model.AppointmentConfig;
import app.profile.service.ServiceBookingGateway;

import io.reactivex.Scheduler;

import io.reactivex.internal.functions.Functions;

public class ServicePresenterImpl extends BasePresenter<ServiceView> implements ServicePresenter, ServiceActionListener {

    public ServiceBookingGateway serviceUseCase;

    public NetworkConnectionWrapper networkConnection;

    public AnalyticsDispatcher analytics;

    public Scheduler scheduler;

    /**
     * Only its value at the moment of an add decides the analytics event; a negative count does
     * not trigger it.
     */
    public int addedCount;

    public ServicePresenterImpl(ServiceBookingGateway serviceUseCase, NetworkConnectionWrapper networkConnection,
                                AnalyticsDispatcher analytics, Scheduler scheduler) {
        this.serviceUseCase = serviceUseCase;
        this.networkConnection = networkConnection;
        this.analytics = analytics;
        this.scheduler = scheduler;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadServices(long categoryId, int addedCount) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        // Stored only after the connectivity check passes, so an offline call keeps the previous
        // count.
        this.addedCount = addedCount;
        serviceUseCase.loadServices(categoryId)
                .observeOn(scheduler)
                .subscribe(services -> {
                            if (getView() != null) {
                                // Passes this presenter as the ServiceActionListener, which links
                                // row actions back here.
                                getView().showServices(services, this);
                            }
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().hideProgress();
                                getView().showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideProgress();
                            }
                        },
                        disposable -> getView().showProgress());
    }

    @SuppressLint("CheckResult")
    public void addService(AppointmentConfig service) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        serviceUseCase.bookService(service)
                .observeOn(scheduler)
                .subscribe(validatedService -> {
                            // The original service, not the emitted one, goes to onServiceAdded;
                            // an exception thrown there is routed by RxJava to the error consumer
                            // below.
                            onServiceAdded(service, validatedService);
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().showError();
                            }
                        },
                        Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @SuppressLint("CheckResult")
    public void updateService(AppointmentConfig service) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        serviceUseCase.isSalonServiceAvailable(service)
                .observeOn(scheduler)
                .subscribe(BooleanIgnoreConsumer.instance,
                        throwable -> {
                            if (getView() != null) {
                                getView().showError();
                            }
                        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @SuppressLint("CheckResult")
    public void removeService(AppointmentConfig service) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoInternet();
            return;
        }

        serviceUseCase.serviceExists(service)
                .observeOn(scheduler)
                .subscribe(isExists -> {
                            // Each emission lowers the count whatever its value. For example,
                            // after loadServices(id, 1), one remove gives 0, and the next add
                            // dispatches the first-service event.
                            addedCount--;
                        },
                        throwable -> {
                            if (getView() != null) {
                                getView().showError();
                            }
                        }, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    public void onServiceAdded(AppointmentConfig service, AppointmentConfig validatedService) throws Exception {
        // The count is raised after this check, so only an add that moves it from 0 to 1
        // dispatches the event.
        if (addedCount == 0) {
            analytics.dispatch(new AnalyticsEvent("profile_first_service_added_a"));
        }
        addedCount++;
        if (getView() != null) {
            getView().onServiceAdded(service);
        }
    }


}
