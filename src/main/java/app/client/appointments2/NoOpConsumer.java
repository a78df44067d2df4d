package app.client.appointments2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A shared, stateless subscription callback that ignores the Disposable, for callers with no
 * subscribe-time work.
 */
public final class NoOpConsumer implements Consumer<Disposable> {

    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {
    }

    @Override
    public final void accept(Disposable disposable) {
        //noop
    }

}
