/*
 * Screen operations that AppointmentPresenter drives: loading and result states, error display,
 * showing the booking and opening the editor, and the phone-call steps. getAppointment and
 * getOtherAppointments are its only methods that return data, and the presenter reads them to
 * build the comparison list when a time is picked.
 */
package app.booking.appointment;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.ErrorData;

import app.booking.model.BookingBundle;
import app.booking.model.BookingDetails;

import java.util.List;

public interface BookingView extends DaltavikPresentationContract.DaltavikView {

  void showLoading();

  void hideLoading();

  void showSuccess();

  void showFailure();

  void showNoNetwork();

  void showErrorMessage(String message);

  void showAppointmentDetails(BookingDetails appointment);

  void showBooking(BookingBundle appointments);

  void openEditor(BookingDetails appointment);

  BookingDetails getAppointment();

  List<BookingDetails> getOtherAppointments();

  void showMissingTime();

  void closeView();

  void showErrors(List<ErrorData> errors);

  void showInvalidData();

  void showCallNumber(String number);

  void callPhone();

  void showPermissionDenied();

  void showMissingData();
}
