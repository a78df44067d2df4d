package app.filter.where;

import f.a.x.d_2;

/** Swallows errors without handling them. */
public final class IgnoreErrorConsumer implements d_2 {

    /**
     * One shared instance; the private constructor below keeps it the only one.
     */
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {

    }

    @Override
    public final void a(Object throwable) {

    }
}
