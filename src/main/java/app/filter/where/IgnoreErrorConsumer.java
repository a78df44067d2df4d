/*
 * Provides one shared RxJava consumer whose accept discards any throwable it receives, so errors
 * vanish silently.
 */
package app.filter.where;

import io.reactivex.functions.Consumer;

/** Swallows errors without handling them. */
public final class IgnoreErrorConsumer implements Consumer {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {

    }

    @Override
    public final void accept(Object throwable) {

    }
}
