package com.daltavik.core.entities.appointments;

/**
 * Counts of the user's upcoming appointments and of orders waiting for payment.
 */
public class AppointmentCount {
    public int upcoming;
    public int getPaid;

    public int getUpcoming() {
        return upcoming;
    }

    public int getGetPaid() {
        return getPaid;
    }
}
