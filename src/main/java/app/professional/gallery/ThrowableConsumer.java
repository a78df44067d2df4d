/*
 * A shared, stateless Rx error consumer. accept casts its argument to Throwable and takes no other
 * action.
 */
package app.professional.gallery;

import io.reactivex.functions.Consumer;

public final class ThrowableConsumer implements Consumer {
    public static final ThrowableConsumer INSTANCE = new ThrowableConsumer();

    private ThrowableConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
