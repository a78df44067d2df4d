/*
 * Wraps the single AppointmentCount that Jackson reads from the JSON key "response"; the getter
 * returns null if that key was absent or null.
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.appointments.AppointmentCount;

public class AppointmentCountResponse {
    @JsonProperty("response")
    public AppointmentCount appointmentCount;


    public AppointmentCount getAppointmentCount() {
        return appointmentCount;
    }

    public void setAppointmentCount(AppointmentCount appointmentCount) {
        this.appointmentCount = appointmentCount;
    }
}
