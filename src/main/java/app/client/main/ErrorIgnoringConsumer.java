/*
 * Singleton RxJava error consumer that discards every error it receives; the main presenter passes
 * it for its feature flag request.
 */
package app.client.main;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer implements Consumer {

    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();
    private ErrorIgnoringConsumer() {
    }

    // Errors of the subscription are ignored.
    @Override
    public final void accept(Object error) {

    }

}
