/*
 * Stateless object that both CategoryServices factories require to be non-null before building.
 */
package app.di.services.provision;

import com.daltavik.Daltavik.ui.professional.profile.services.salon.categoryServices.CategoryServicesActivity;

public class CategoryServicesActivityModule {

    public CategoryServicesActivityModule(CategoryServicesActivity activity) {
        super();
    }
}
