/*
 * Shared, stateless consumer that casts each value it receives to Boolean and then discards it.
 */
package app.salon.artistschedule.ui;

import io.reactivex.functions.Consumer;

public final class IgnoringBooleanConsumer implements Consumer {
    public static final IgnoringBooleanConsumer INSTANCE;

    private IgnoringBooleanConsumer() {
    }


    @Override
    public final void accept(Object value) {
        Boolean it = (Boolean) value;
    }

    static {
        IgnoringBooleanConsumer instance = new IgnoringBooleanConsumer();
        INSTANCE = instance;
    }
}
