package app.core;

import f.a.x.d_2;

/**
 * Singleton with a private constructor; the cast is the only work done.
 */
public final class IgnoredErrorConsumer implements d_2 {
    public static final IgnoredErrorConsumer INSTANCE = new IgnoredErrorConsumer();

    private IgnoredErrorConsumer() {
    }

    @Override
    public final void a(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
