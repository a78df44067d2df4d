package app.appointments.repository;

import app.ui.model.form.AppointmentActionsPresenter;

import io.reactivex.Observable;

import java.util.List;

/**
 * The appointments of the visit the details screen was opened for, and the status changes its
 * action buttons make.
 */
public interface AppointmentRepository {

    Observable<List<AppointmentActionsPresenter>> getAppointments();

    /** The id of the appointment the screen was opened with; the pager starts on it. */
    long getUserId();

    Observable<Boolean> cancelAppointment(AppointmentActionsPresenter appointment);

    Observable<Boolean> confirmAppointment(AppointmentActionsPresenter appointment);
}
