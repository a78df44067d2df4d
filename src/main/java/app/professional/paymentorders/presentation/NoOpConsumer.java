package app.professional.paymentorders.presentation;

import f.a.x.d_2;

/**
 * Shared do-nothing consumer. reloadToOffset uses it to skip the loading indicator.
 */
public final class NoOpConsumer implements d_2 {

    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {

    }

    @Override
    public final void a(Object t) {

    }
}
