package app.rx.errors;

import f.a.x.d_2;

// Ignores the error it receives.
public final class NoOpErrorConsumer implements d_2<Throwable> {
    /**
     * Shared single instance; the private constructor below keeps it the only one.
     */
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    private NoOpErrorConsumer() {
    }

    @Override
    public final void a(Throwable e) {
    }
}
