package app.calendar.appointments;

import f.a.x.d_2;

/**
 * Shared instance that takes the unblock result and discards it.
 */
public final class IgnoringBooleanConsumer implements d_2 {
    public static final IgnoringBooleanConsumer INSTANCE = new IgnoringBooleanConsumer();

    private IgnoringBooleanConsumer() {
    }

    @Override
    public final void a(Object value) {
        Boolean b = (Boolean) value;
    }
}
