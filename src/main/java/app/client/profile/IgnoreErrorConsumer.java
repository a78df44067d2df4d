/*
 * Shared error callback that drops every Throwable, so Rx subscriptions using it never fail on an
 * unhandled error.
 */
package app.client.profile;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer(){ /* EMPTY */ }

    @Override
    public final void accept(Throwable throwable) {
        // errors are ignored
    }
}
