package app.core;

import io.reactivex.functions.Consumer;

/**
 * A non-Boolean argument throws ClassCastException; otherwise the value is dropped.
 */
public final class BooleanIgnoringConsumer implements d_2 {
    public static final BooleanIgnoringConsumer INSTANCE = new BooleanIgnoringConsumer();

    private BooleanIgnoringConsumer() {
    }

    @Override
    public final void a(Object obj) {
        Boolean it = (Boolean) obj;
    }
}
