package app.booking.slots;

import app.booking.model.BookingDetails;
import app.booking.model.BookingBundle;
import app.booking.model.ErrorResult;

import f.a.l_2;

import java.util.List;

/**
 * Loads the booking form, creates an appointment with optional recurring details, and submits a
 * booking.
 */
public interface BookingRepository {

  l_2<BookingBundle> getBookingForm();

  l_2<Long> createAppointment(int servicePricingId, BookingDetails bookingDetail,
      List<BookingDetails> recurring);

  l_2<ErrorResult> submitBooking(BookingBundle bookingBundle);
}
