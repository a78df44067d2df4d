/*
 * Stateless module whose constructor takes a ProfessionalGalleryFragment and keeps no field.
 */
package app.factory.gallery;

import app.professional.gallery.ProfessionalGalleryFragment;

public class ItemRepositoryModule {

    public ItemRepositoryModule(ProfessionalGalleryFragment fragment) {
    }
}
