/*
 * Booking contract: load a form bundle, create an appointment from a pricing id with a main detail
 * and recurring details, and submit a bundle for an error result.
 */
package app.booking.slots;

import app.booking.model.BookingDetails;
import app.booking.model.BookingBundle;
import app.booking.model.ErrorResult;

import io.reactivex.Observable;

import java.util.List;

public interface BookingRepository {

  Observable<BookingBundle> getBookingForm();

  Observable<Long> createAppointment(int servicePricingId, BookingDetails bookingDetail,
      List<BookingDetails> recurring);

  Observable<ErrorResult> submitBooking(BookingBundle bookingBundle);
}
