/*
 * Holds the gallery item activity and its GalleryItemState so that the router, rationale and
 * presenter factories in this package can read them.
 */
package app.factory.gallery;

import com.daltavik.Daltavik.ui.professional.gallery.galleryitem.GalleryItemActivity;

import d.d.a.i.m.w0.galleryitem.GalleryItemState;

public class GalleryItemModule {

    public final GalleryItemActivity activity;
    public final GalleryItemState interactor;
    public GalleryItemModule(GalleryItemActivity activity, GalleryItemState interactor) {
        this.activity = activity;
        this.interactor = interactor;
    }
}
