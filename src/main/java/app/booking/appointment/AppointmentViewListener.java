/*
 * Callbacks an appointment widget raises when an appointment is selected, a time is chosen or an
 * appointment is added. AppointmentPresenter implements all three, and NOOP_LISTENER ignores every
 * call.
 */
package app.booking.appointment;

import com.daltavik.Daltavik.ui.professional.book.widgets.AppointmentView;

import app.booking.model.BookingDetails;

public interface AppointmentViewListener {

  void onAppointmentSelected(AppointmentView view);

  void onTimeSelected(AppointmentView view);

  void onAppointmentAdded(BookingDetails appointment);

  public static final AppointmentViewListener NOOP_LISTENER = new AppointmentViewListener() {

    @Override
    public void onAppointmentSelected(AppointmentView view) {
    }

    @Override
    public void onTimeSelected(AppointmentView view) {
    }

    @Override
    public void onAppointmentAdded(BookingDetails appointment) {
    }
  };
}
