package app.client.main;

import f.a.x.d_2;

/**
 * Shared single instance; it keeps no state, so every subscription can reuse it.
 */
public final class ErrorIgnoringConsumer implements d_2 {

    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();
    private ErrorIgnoringConsumer() {
    }

    // Errors of the subscription are ignored.
    @Override
    public final void a(Object error) {

    }

}
