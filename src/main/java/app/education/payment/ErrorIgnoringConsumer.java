package app.education.payment;

import f.a.x.d_2;

/**
 * Stateless error consumer for subscriptions whose failures need no reaction; share INSTANCE.
 */
public final class ErrorIgnoringConsumer implements d_2<Throwable> {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    private ErrorIgnoringConsumer() {
    }

    @Override
    public final void a(Throwable throwable) {
        // errors are deliberately ignored
    }
}
