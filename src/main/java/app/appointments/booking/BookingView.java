/*
 * Screen callbacks the booking presenter drives: loading and totals, the loaded booking, a new
 * follow-up appointment, and messages for missing data, connectivity, permission denial,
 * validation and save outcomes. The presenter checks for an attached view in its stream result
 * callbacks, but not in its direct handlers.
 */
package app.appointments.booking;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.ErrorData;

import app.ui.model.booking.BookingBundle;
import app.ui.model.booking.BookingDetails;

import java.util.List;

public interface BookingView extends DaltavikPresentationContract.DaltavikView {

    void hideTotals();

    void showTotal(String total, String time);

    void showLoading();

    void hideLoading();

    void showBooking(BookingBundle bookingDetails);

    void showIncompleteData();

    void showNoInternet();

    void showErrorMessage(String message);

    void showSelectSalon();

    void showNewAppointment(BookingDetails bd);

    void showAppointmentDetails(BookingDetails selected);

    void showPermissionDenied();

    void showSaveFailed();

    void showBookingSaved();

    void showTooManyAppointments();

    void showConfirmation();

    void showErrors(List<ErrorData> errors);

    void showValidationFailed();

    void showIncompleteAppointment();
    void showError();
}
