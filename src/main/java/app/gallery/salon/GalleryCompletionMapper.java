/*
 * RxJava map function bound to one VariantGroup: for each ProfileCompletion, it highlights and
 * reorders that group's artists through GalleryOverviewRepositoryImpl.applyCompletion, then emits
 * that same group, not a copy.
 */
package app.gallery.salon;

import com.daltavik.core.entities.ProfileCompletion;

import app.booking.model.VariantGroup;

import io.reactivex.functions.Function;

public final class GalleryCompletionMapper implements Function {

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
