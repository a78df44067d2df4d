package d.d.a.i.m.w0.galleryitem;

import f.a.x.d_2;

/**
 * Drops brand-search errors, so a failed search leaves the suggestions unchanged.
 */
public final class GalleryErrorIgnorer implements d_2<Throwable> {

    public static final GalleryErrorIgnorer INSTANCE = new GalleryErrorIgnorer();

    private GalleryErrorIgnorer() {}

    @Override
    public final void a(Throwable throwable) {

        // do nothing
    }
}
