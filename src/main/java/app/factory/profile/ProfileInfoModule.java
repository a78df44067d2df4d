/*
 * Stateless module whose constructor takes a SalonNameFormFragment and keeps no field.
 */
package app.factory.profile;

import app.ui.salon.address.form.SalonNameFormFragment;

public class ProfileInfoModule {

    public ProfileInfoModule(SalonNameFormFragment fragment) {
    }
}
