/*
 * Consumer shared through INSTANCE that discards every Throwable, used as an Rx error handler so a
 * failure is swallowed; the private constructor keeps INSTANCE the only instance.
 */
package payments.profile.form;

import io.reactivex.functions.Consumer;

public final class IgnoreThrowableConsumer implements Consumer<Throwable> {
    public static final IgnoreThrowableConsumer INSTANCE;

    static {
        IgnoreThrowableConsumer ignorethrowableconsumer = new IgnoreThrowableConsumer();
        INSTANCE = ignorethrowableconsumer;
    }

    private IgnoreThrowableConsumer() {
        super();
    }

    @Override
    public final void accept(Throwable t) {
    }
}
