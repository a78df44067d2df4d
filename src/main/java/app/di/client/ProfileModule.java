/*
 * Stateless module; AppointmentRepositoryFactory and ScheduleRepositoryFactory only require an
 * instance.
 */
package app.di.client;

import app.client.profile.ClientProfileFragment;

public class ProfileModule {

    public ProfileModule(ClientProfileFragment fragment) {

    }
}
