/*
 * Shared, stateless error consumer that discards failures from the brand search stream, so the
 * search error never reaches RxJava's default handling.
 */
package d.d.a.i.m.w0.galleryitem;

import io.reactivex.functions.Consumer;

public final class GalleryErrorIgnorer implements Consumer<Throwable> {

    public static final GalleryErrorIgnorer INSTANCE = new GalleryErrorIgnorer();

    private GalleryErrorIgnorer() {}

    @Override
    public final void accept(Throwable throwable) {

        // do nothing
    }
}
