/*
 * A shared, stateless RxJava error consumer that drops every Throwable it receives; the private
 * constructor keeps INSTANCE the only object.
 */
package app.education.payment;

import io.reactivex.functions.Consumer;

public final class ErrorIgnoringConsumer implements Consumer<Throwable> {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    private ErrorIgnoringConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        // errors are deliberately ignored
    }
}
