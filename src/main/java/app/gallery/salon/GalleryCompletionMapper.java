package app.gallery.salon;

import com.daltavik.core.entities.ProfileCompletion;

import app.booking.model.VariantGroup;

import f.a.x.h_2;

/**
 * Holds the group to update. applyCompletion changes it in place, so the same object is returned.
 */
public final class GalleryCompletionMapper implements h_2 {

    public final VariantGroup areaname;

    public GalleryCompletionMapper(VariantGroup areaname) {
        this.areaname = areaname;
    }

    @Override
    public final Object apply(Object it) throws Exception {
        VariantGroup group = this.areaname;
        GalleryOverviewRepositoryImpl.applyCompletion(group, (ProfileCompletion) it);
        return group;
    }
}
