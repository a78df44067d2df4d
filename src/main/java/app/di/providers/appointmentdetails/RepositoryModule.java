/*
 * A module type with no fields; CacheSchedulerFactory and NetworkBoundRepositoryFactory each keep
 * an instance in moduleHolder.
 */
package app.di.providers.appointmentdetails;

import app.appointments.upcoming.UpcomingAppointmentsFragment;

public class RepositoryModule {

    public RepositoryModule(UpcomingAppointmentsFragment fragment) {
    }

}
