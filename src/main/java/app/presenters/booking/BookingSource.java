package app.presenters.booking;

import app.ui.model.booking.BookingBundle;
import app.ui.model.booking.ValidationResult;

import f.a.l_2;

/**
 * Booking data loading, customer card validation and step check.
 */
public interface BookingSource {

    l_2<BookingBundle> observeBookingData();

    l_2<ValidationResult> observeCustomerBooking(BookingBundle bookingBundle);

    boolean isStepComplete(int bookingStep);
}
