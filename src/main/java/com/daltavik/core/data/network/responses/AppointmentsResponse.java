/*
 * Jackson fills the appointment list from the body's "data" array; the list is null when that key
 * is absent.
 */
package com.daltavik.core.data.network.responses;

import com.daltavik.core.entities.appointments.Appointment;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/**
 * A page of appointments.
 */
public class AppointmentsResponse {
    @JsonProperty("data")
    public List<Appointment> appointments;

    public List<Appointment> getAppointments() {
        return appointments;
    }
}
