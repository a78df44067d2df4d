/*
 * Shared stateless Throwable consumer used as an RxJava error handler where a failure needs no
 * reaction.
 */
package app.promo.gallery;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer implements Consumer<Throwable> {

    public static final NoOpErrorConsumer instance = new NoOpErrorConsumer();

    private NoOpErrorConsumer() {
    }

    // Errors are deliberately ignored
    @Override
    public final void accept(Throwable throwable) {
    }
}
