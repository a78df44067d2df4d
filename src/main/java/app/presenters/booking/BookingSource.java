/*
 * Declares booking calls: loading a bundle, validating a customer's booking and testing whether a
 * step counts as complete.
 */
package app.presenters.booking;

import app.ui.model.booking.BookingBundle;
import app.ui.model.booking.ValidationResult;

import io.reactivex.Observable;

public interface BookingSource {

    Observable<BookingBundle> observeBookingData();

    Observable<ValidationResult> observeCustomerBooking(BookingBundle bookingBundle);

    boolean isStepComplete(int bookingStep);
}
