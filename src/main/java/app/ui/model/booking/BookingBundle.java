/*
 * Groups one primary booking with lists of upcoming and past bookings, a status record and an
 * AppointmentSelectionListener kept in photo.
 */
package app.ui.model.booking;

import client.book.listeners.AppointmentSelectionListener;

import java.util.List;

public class BookingBundle {
    public BookingDetails primary;
    public List<BookingDetails> upcoming;
    public List<BookingDetails> past;
    public BookingStatusInfo status;
    public AppointmentSelectionListener photo;
}
