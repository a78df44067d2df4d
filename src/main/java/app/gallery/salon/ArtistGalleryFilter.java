/*
 * RxJava map function that takes a ServiceGroup, removes its inactive categories in place through
 * SalonGalleryRepositoryImpl.removeHiddenItems and emits the same group; one shared instance is
 * used.
 */
package app.gallery.salon;

import app.booking.model.ServiceGroup;

import io.reactivex.functions.Function;

public final class ArtistGalleryFilter implements Function {

    public static final ArtistGalleryFilter INSTANCE = new ArtistGalleryFilter();

    private ArtistGalleryFilter() {
    }

    @Override
    public final Object apply(Object it) throws Exception {
        ServiceGroup serviceGroup = (ServiceGroup) it;
        SalonGalleryRepositoryImpl.removeHiddenItems(serviceGroup);

        return serviceGroup;
    }
}
