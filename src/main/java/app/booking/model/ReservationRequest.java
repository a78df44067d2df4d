/*
 * Gathers a reservation's name, address, notes and contact details. The constructor sets only the
 * names, address and notes; email, phone, city, zipCode and message stay null and both flags stay
 * false until assigned.
 */
package app.booking.model;

import com.daltavik.core.entities.address.Address;

/**
 * Request data for a reservation.
 */
public class ReservationRequest {
    public boolean urgent;
    public String email;
    public boolean confirmed;
    public String phone;
    public String city;
    public String zipCode;
    public String message;

    public String firstName;
    public String lastName;
    public Address address;
    public String notes;

    public ReservationRequest(String firstName, String lastName, Address address, String notes) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.address = address;
        this.notes = notes;
    }
}
