/*
 * Supplies one shared RxJava Consumer of Throwable, for use wherever an error handler is required
 * but errors need no action.
 */
package app.rx.errors;

import io.reactivex.functions.Consumer;

// Ignores the error it receives.
public final class NoOpErrorConsumer implements Consumer<Throwable> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    private NoOpErrorConsumer() {
    }

    @Override
    public final void accept(Throwable e) {
    }
}
