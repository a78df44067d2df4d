package app.client.appointments2;

import io.reactivex.functions.Action;

/**
 * A shared, stateless Action that does nothing, passed where a completion callback is required.
 */
public final class NoOpRunnable implements Action {

    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    private NoOpRunnable() {
    }

    @Override
    public final void run() {
        //noop
    }

}
