/*
 * Shared no-op consumer for Boolean streams, used where only a stream's error matters; the private
 * constructor keeps the single instance.
 */
package app.professional.salon.services.list;

import io.reactivex.functions.Consumer;

/**
 * Consumer that ignores the emitted value.
 */
public final class BooleanIgnoreConsumer implements Consumer<Boolean> {

    public static final BooleanIgnoreConsumer instance = new BooleanIgnoreConsumer();

    private BooleanIgnoreConsumer() {
    }

    @Override
    public void accept(Boolean t) {

    }
}
