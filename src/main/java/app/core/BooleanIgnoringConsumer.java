/*
 * A consumer that casts each item to Boolean and drops it; a non-Boolean argument fails the cast
 * with ClassCastException.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class BooleanIgnoringConsumer implements Consumer {
    public static final BooleanIgnoringConsumer INSTANCE = new BooleanIgnoringConsumer();

    private BooleanIgnoringConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Boolean it = (Boolean) obj;
    }
}
