package d.d.a.i.m.w0.galleryitem;

import f.a.x.d_2;

/**
 * Drops gallery-category load errors; draft.contacts keeps its previous value.
 */
public final class SalonLoadErrorIgnorer implements d_2<Throwable> {

    public static final SalonLoadErrorIgnorer INSTANCE = new SalonLoadErrorIgnorer();

    private SalonLoadErrorIgnorer() {}

    @Override
    public final void a(Throwable throwable) {
        /* Do nothing */
    }
}
