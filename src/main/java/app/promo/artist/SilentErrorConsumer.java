/*
 * A single shared, stateless error consumer that swallows every Throwable it receives.
 */
package app.promo.artist;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer implements Consumer<Throwable> {

    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    private SilentErrorConsumer() {
    }

    @Override
    public void accept(Throwable e) {
    }
}
