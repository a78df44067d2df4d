/*
 * Singleton Consumer whose accept ignores every Throwable; requestDelete uses it as its error
 * handler.
 */
package app.gallery.presenter2;

import io.reactivex.functions.Consumer;

public final class SilentErrorConsumer implements Consumer<Throwable> {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    private SilentErrorConsumer() {

    }

    @Override
    public final void accept(Throwable it) {
    }
}
