package app.booking.appointment;

import android.content.Intent;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.booking.model.BookingDetails;

import java.util.List;

/** MVP presenter for the booking screen. */
public interface BookingPresenter extends DaltavikPresentationContract.DaltavikPresenter {

  /**
   * Validates the appointments and opens the editor with a new entry built from the loaded
   * booking.
   */
  void prepareAppointment(BookingDetails appointment,
                          List<BookingDetails> otherExpectedAppointments);

  /**
   * Init or refresh the appointment data and notify the view when the data is loaded.
   */
  void loadAppointmentData();

  /**
   * Submits the appointment together with the other expected appointments and the client comment.
   */
  void saveAppointment(BookingDetails appointment,
                       List<BookingDetails> otherExpectedAppointments,
                       String clientComment);

  void onCancel();

  void onCallPhone(String phoneNumber);

  /**
   * Receives every activity result, including those meant for the photo picker and the time
   * picker.
   */
  void onActivityResult(int requestCode, int resultCode, Intent data);
}
