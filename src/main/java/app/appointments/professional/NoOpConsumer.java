/*
 * Shared RxJava Consumer that discards each value, for subscribe slots that need a callback but no
 * work.
 */
package app.appointments.professional;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer implements Consumer {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {
    }

    @Override
    public final void accept(Object o) {
        // No implementation
    }
}
