/*
 * Stateless consumer that casts its argument to Throwable and does nothing else; the presenter
 * passes it as the error handler of the storage permission request.
 */
package app.ui.payments.profile;

import io.reactivex.functions.Consumer;

// Swallows errors from the permission request.
public final class ThrowableIgnoreConsumer implements Consumer {
    public static final ThrowableIgnoreConsumer instance = new ThrowableIgnoreConsumer();

    private ThrowableIgnoreConsumer() {
    }

    @Override
    public final void accept(Object object) {
        Throwable throwable = ((Throwable) object);
    }
}
