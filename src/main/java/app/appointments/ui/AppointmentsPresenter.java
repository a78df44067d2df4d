/*
 * Presenter contract for the unseen-appointments screen: load them, confirm one, update one at a
 * list position, and dismiss a batch, with results reported to AppointmentsView.
 */
package app.appointments.ui;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.ContactInfo;

import java.util.List;

public interface AppointmentsPresenter extends DaltavikPresentationContract.DaltavikPresenter<AppointmentsView> {

    void loadAppointments();

    void confirmAppointment(ContactInfo appointment);

    void updateAppointmentStatus(long appointmentId, int position, int status);

    void dismissAppointments(List<ContactInfo> appointments);
}
