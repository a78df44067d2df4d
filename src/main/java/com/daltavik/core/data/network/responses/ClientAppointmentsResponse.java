/*
 * Wraps the appointment list that Jackson reads from the JSON key "response".
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.appointments.Appointment;

import java.util.ArrayList;
import java.util.List;

public class ClientAppointmentsResponse {

    @JsonProperty("response")
    public List<Appointment> appointments;


    public List<Appointment> getAppointments() {
        // When no list was read, a new empty list is returned each time, so changes to it are not
        // kept.
        return (appointments == null) ? new ArrayList<Appointment>() : appointments;
    }

    public void setAppointments(List<Appointment> appointments) {
        this.appointments = appointments;
    }
}
