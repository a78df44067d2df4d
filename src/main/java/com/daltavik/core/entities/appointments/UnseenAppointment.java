package com.daltavik.core.entities.appointments;

/**
 * An appointment the professional has not looked at yet.
 */
public class UnseenAppointment {
    public long id;
    public Appointment appointment;

    public long getId() {
        return id;
    }

    public Appointment getAppointment() {
        return appointment;
    }
}
