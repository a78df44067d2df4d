/*
 * Shared Consumer that ignores any value, filling a required callback slot such as onSubscribe.
 */
package app.professional.paymentorders.presentation;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer implements Consumer {

    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {

    }

    @Override
    public final void accept(Object t) {

    }
}
