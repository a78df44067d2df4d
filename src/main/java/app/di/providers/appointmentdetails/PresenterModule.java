/*
 * A module type with no fields; PollingFactory and SchedulerFactory each keep an instance in
 * moduleHolder.
 */
package app.di.providers.appointmentdetails;

import app.appointments.history.AppointmentHistoryFragment;

public class PresenterModule {

    public PresenterModule(AppointmentHistoryFragment fragment) {
    }

}
