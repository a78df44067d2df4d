/*
 * Stateless RxJava error callback that ignores every Throwable; its single INSTANCE can be shared
 * by any subscription.
 */
package app.ui.professional.profile;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer implements Consumer<Throwable>
{

    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    private SilentErrorConsumer() {
    }

    @Override
    public final void accept(final Throwable e) {
        // Do nothing.
    }
}
