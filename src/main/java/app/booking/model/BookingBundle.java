package app.booking.model;

import app.booking.appointment.AppointmentViewListener;

import java.util.List;

/**
 * Bundle containing booking details, customer info and related bookings.
 */
public class BookingBundle {
    public PersonName customer;
    public BookingDetails details;
    /**
     * Both booking lists may be null. Nothing here defaults them to empty lists.
     */
    public List<BookingDetails> upcomingBookings;
    public List<BookingDetails> pastBookings;
    public AppointmentViewListener location;
}
