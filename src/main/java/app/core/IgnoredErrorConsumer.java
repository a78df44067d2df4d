/*
 * Takes an error, casts it to Throwable and does nothing further; a non-Throwable argument throws
 * ClassCastException.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class IgnoredErrorConsumer implements Consumer {
    public static final IgnoredErrorConsumer INSTANCE = new IgnoredErrorConsumer();

    private IgnoredErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
