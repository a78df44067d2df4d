/*
 * Stateless object that the AddService factories require to be non-null.
 */
package app.di.services.provision;

import app.professional.salon.services.SalonServicesFragment;

public class AddServiceModule {

    public AddServiceModule(SalonServicesFragment fragment) {
        super();
    }
}
