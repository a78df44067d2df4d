/*
 * Shared, stateless error consumer that discards failures while brands load on view attach,
 * leaving the draft's contact list as it was.
 */
package d.d.a.i.m.w0.galleryitem;

import io.reactivex.functions.Consumer;

public final class SalonLoadErrorIgnorer implements Consumer<Throwable> {

    public static final SalonLoadErrorIgnorer INSTANCE = new SalonLoadErrorIgnorer();

    private SalonLoadErrorIgnorer() {}

    @Override
    public final void accept(Throwable throwable) {
        /* Do nothing */
    }
}
