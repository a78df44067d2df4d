/*
 * A module type with no fields; NetworkBoundFactory and SchedulerModuleFactory each keep an
 * instance in moduleHolder.
 */
package app.di.providers.appointmentdetails;

import app.appointments.pending.PendingAppointmentsFragment;

public class ApiModule {

    public ApiModule(PendingAppointmentsFragment fragment) {
    }

}
