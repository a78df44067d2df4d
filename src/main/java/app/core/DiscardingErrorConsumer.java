/*
 * Casts the received error to Throwable and discards it, so a subscriber given it as onError ends
 * quietly on failure.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class DiscardingErrorConsumer implements Consumer {
    public static final DiscardingErrorConsumer INSTANCE = new DiscardingErrorConsumer();

    private DiscardingErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
