/*
 * Stateless module whose constructor takes a ProfessionalNameLocationActivity and keeps no field.
 */
package app.factory.profile;

import com.daltavik.Daltavik.ui.professional.profile.info.ProfessionalNameLocationActivity;

public class ProfileActivityModule {

    public ProfileActivityModule(ProfessionalNameLocationActivity activity) {
    }
}
