/*
 * Stateless object that ProfessionalServicesViewModelFactory requires to be non-null before
 * building.
 */
package app.di.services.provision;

import com.daltavik.Daltavik.ui.professional.profile.services.ProfessionalServicesActivity;

public class ProfessionalServicesActivityModule {

    public ProfessionalServicesActivityModule(ProfessionalServicesActivity activity) {
        super();
    }
}
