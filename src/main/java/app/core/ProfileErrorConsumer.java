/*
 * The onError consumer of loadProfileCompletion: it casts the error to Throwable and discards it,
 * leaving the session and the bus untouched.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class ProfileErrorConsumer implements Consumer {
    public static final ProfileErrorConsumer INSTANCE = new ProfileErrorConsumer();

    private ProfileErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
