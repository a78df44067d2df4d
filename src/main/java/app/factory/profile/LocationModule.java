/*
 * Stateless module whose constructor takes an AddressFragment and keeps no field.
 */
package app.factory.profile;

import app.freelancer.address.AddressFragment;

public class LocationModule {

    public LocationModule(AddressFragment fragment) {
    }
}
