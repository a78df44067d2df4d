/*
 * Ties one service line to its appointment and holds the entered price twice, as a float and as a
 * long count of cents. Both are read as given, and neither is computed from the other here.
 */
package com.daltavik.core.entities.payments;

import com.daltavik.core.entities.appointments.Appointment;

/**
 * One service line of a payment order.
 */
public class OrderService {
    public Appointment appointment;
    public float priceEntered;
    public long priceEnteredCent;

    public Appointment getAppointment() {
        return appointment;
    }

    public float getPriceEntered() {
        return priceEntered;
    }

    public long getPriceEnteredCent() {
        return priceEnteredCent;
    }
}
