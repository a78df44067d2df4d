/*
 * Stateless module whose constructor takes a SalonInfoFragment and keeps no field.
 */
package app.factory.profile;

import d.d.a.i.m.b1.salon.info.SalonInfoFragment;

public class ProfileRepositoryModule {

    public ProfileRepositoryModule(SalonInfoFragment fragment) {
    }
}
