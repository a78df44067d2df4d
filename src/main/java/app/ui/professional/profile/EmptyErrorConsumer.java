/*
 * RxJava error callback that ignores every Throwable it receives, shared as one stateless
 * singleton through INSTANCE.
 */
package app.ui.professional.profile;

import io.reactivex.functions.Consumer;

/**
 * A consumer that does nothing.
 */
public final class EmptyErrorConsumer implements Consumer<Throwable>
{

    public static final EmptyErrorConsumer INSTANCE = new EmptyErrorConsumer();

    private EmptyErrorConsumer()
    {
    }

    @Override
    public final void accept(final Throwable t)
    {
        // Do nothing.
    }
}
