/*
 * Wraps one ClientProfileAppointments value in a public field that the constructor sets and
 * callers may replace.
 */
package app.booking;

import com.daltavik.core.entities.ClientProfileAppointments;

public class AppointmentsHolder {
    public ClientProfileAppointments appointments;

    public AppointmentsHolder(ClientProfileAppointments appointments) {
        this.appointments = appointments;
    }
}
