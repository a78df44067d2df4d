/*
 * Drives the unseen-appointments screen by calling AppointmentRepository and reporting to
 * AppointmentsView. Each public action first checks the network and stops with showNoNetwork when
 * offline. Otherwise it subscribes to a repository stream observed on uiScheduler. The fourth
 * subscribe callback shows loading when subscribing; error and completion both hide it, and error
 * also shows a generic error. Result callbacks check getView() for null because the view may
 * detach before the stream ends, and the returned Disposable is not kept.
 */
package app.appointments.ui;

import android.annotation.SuppressLint;

import com.daltavik.core.base.BasePresenter;
import com.daltavik.core.utils.NetworkConnectionWrapper;

import app.profile.overview.appointments.AppointmentRepository;
import app.booking.model.ContactInfo;

import io.reactivex.Scheduler;

import java.util.List;

public class AppointmentsPresenterImpl extends BasePresenter<AppointmentsView> implements AppointmentsPresenter {

    public NetworkConnectionWrapper networkConnection;
    public AppointmentRepository appointmentsApi;
    public Scheduler uiScheduler;

    public AppointmentsPresenterImpl(
            AppointmentRepository appointmentsApi,
            NetworkConnectionWrapper networkConnectionWrapper,
            Scheduler uiScheduler
    ) {
        this.appointmentsApi = appointmentsApi;
        this.networkConnection = networkConnectionWrapper;
        this.uiScheduler = uiScheduler;
    }

    @SuppressLint("CheckResult") @Override public void loadAppointments() {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // Each emitted list goes to onAppointmentsLoaded. Loading is hidden on completion, not on
        // each emission.
        appointmentsApi.getUnseenAppointments()
                .observeOn(uiScheduler)
                .subscribe(
                    this::onAppointmentsLoaded,
                    e -> {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError();
                        }
                    },
                    () -> {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    },
                    s -> getView().showLoading()
                );
    }

    /**
     * Declared with throws Exception so it fits RxJava's Consumer as a method reference. More than
     * one item picks the multiple layout; one or zero items pick the single layout. For example,
     * an empty list still calls showSingleAppointment and then showAppointments with the empty
     * list.
     */
    public void onAppointmentsLoaded(List<ContactInfo> appointments) throws Exception {
        if (getView() != null) {
            if (appointments.size() > 1) {
                getView().showMultipleAppointments();
            } else {
                getView().showSingleAppointment();
            }

            getView().showAppointments(appointments);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void dismissAppointments(List<ContactInfo> appointments) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // Sends the whole list in one call and shows success on each emission; the list held by
        // the view is not changed here.
        appointmentsApi.removeUnseenAppointments(appointments)
                .observeOn(uiScheduler)
                .subscribe(
                    success -> {
                        if (getView() != null) {
                            getView().showSuccess();
                        }
                    },
                    e -> {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError();
                        }
                    },
                    () -> {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    },

                    s -> getView().showLoading()
                );
    }

    @SuppressLint("CheckResult")
    @Override
    public void confirmAppointment(ContactInfo appointment) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // Only the id goes to the repository; the full appointment stays in the closure for
        // onAppointmentUpdated.
        appointmentsApi.removeUnseenAppointment(appointment.id)
                .observeOn(uiScheduler)
                .subscribe(
                    success -> onAppointmentUpdated(appointment, success),
                    e -> {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().showError();
                        }
                    },
                    () -> {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    },
                    s -> getView().showLoading()
                );
    }

    /**
     * Passes the appointment's startTime to showAppointmentUpdated. The success flag is not read,
     * so any emission counts as updated.
     */
    public void onAppointmentUpdated(ContactInfo appointment, Boolean success) throws Exception {
        if (getView() != null) {
            getView().showAppointmentUpdated(appointment.startTime);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void updateAppointmentStatus(long appointmentId, final int position, final int action) {
        if (!networkConnection.isNetworkAvailable()) {
            getView().showNoNetwork();
            return;
        }

        // position is captured when this is called and used as-is when the result arrives.
        appointmentsApi.removeUnseenAppointment(appointmentId)
                .observeOn(uiScheduler)
                .subscribe(
                        result -> {
                            if (getView() != null) {
                                // The row is removed first for every action value. Then 1 shows
                                // success, 2 switches to the single layout, and any other value,
                                // such as 3, leaves only the removal.
                                getView().removeAppointmentAt(position);
                                if (action == 1) {
                                    getView().showSuccess();
                                } else if (action == 2) {
                                    getView().showSingleAppointment();
                                }
                            }
                        },
                        e -> {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().showError();
                            }
                        },
                        () -> {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        }, s -> getView().showLoading()
                );
    }
}
