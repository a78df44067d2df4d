/*
 * Shared stateless consumer that casts each emitted value to Boolean and then drops it; a
 * non-Boolean value throws ClassCastException.
 */
package app.calendar.appointments;

import io.reactivex.functions.Consumer;

public final class IgnoringBooleanConsumer implements Consumer {
    public static final IgnoringBooleanConsumer INSTANCE = new IgnoringBooleanConsumer();

    private IgnoringBooleanConsumer() {
    }

    @Override
    public final void accept(Object value) {
        Boolean b = (Boolean) value;
    }
}
