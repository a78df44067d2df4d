package app.appointments.professional;

import f.a.x.d_2;

/**
 * Consumer that ignores every value it receives; use the shared INSTANCE.
 */
public final class NoOpConsumer implements d_2 {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {
    }

    @Override
    public final void a(Object o) {
        // No implementation
    }
}
