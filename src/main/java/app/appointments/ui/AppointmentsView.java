/*
 * View side of the unseen-appointments screen: the callbacks the presenter uses for loading,
 * network and error states, the appointment list, single or multiple layouts, and row removal.
 */
package app.appointments.ui;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.ContactInfo;

import java.util.List;

public interface AppointmentsView extends DaltavikPresentationContract.DaltavikView {

    void showNoNetwork();

    void showAppointments(List<ContactInfo> appointments);

    void showAppointmentUpdated(long serviceId);

    void removeAppointmentAt(int position);

    void showSingleAppointment();

    void showMultipleAppointments();

    void showSuccess();

    void showError();

    void showLoading();

    void hideLoading();
}
