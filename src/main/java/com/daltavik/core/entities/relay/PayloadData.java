/*
 * Carries one relay payload, which is either an appointment or error details. The setters do not
 * enforce that only one is set, so readers should check both fields for null.
 */
package com.daltavik.core.entities.relay;

import com.daltavik.core.entities.ErrorData;
import com.daltavik.core.entities.appointments.Appointment;

public class PayloadData {

    public Appointment appointment;
    public ErrorData errorData;

    public PayloadData() {

    }

    public Appointment getAppointment() {
        return appointment;
    }

    public ErrorData getErrorData() {
        return errorData;
    }

    public void setAppointment(Appointment appointment) {
        this.appointment = appointment;
    }

    public void setErrorData(ErrorData errorData) {
        this.errorData = errorData;
    }
}
