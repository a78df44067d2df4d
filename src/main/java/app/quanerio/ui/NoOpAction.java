/*
 * A shared RxJava Action whose run does nothing, for callbacks that need no work.
 */
package app.quanerio.ui;

import io.reactivex.functions.Action;

/**
 * An action that does nothing
 */

public final class NoOpAction implements Action {

    public static final NoOpAction instance = new NoOpAction();

    private NoOpAction() { }

    @Override public final void run() { }
}
