/*
 * Module for the category services screen that keeps no state: the activity passed in is not
 * stored.
 */
package app.artist.di;

import com.daltavik.Daltavik.ui.professional.profile.artist.services.CategoryServicesActivity;

public class CategoryServicesModule {

    public CategoryServicesModule(CategoryServicesActivity activity) {

    }

}
