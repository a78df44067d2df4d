/*
 * Shared RxJava Action whose run does nothing, for completion callbacks that need no handling.
 */
package app.appointments.professional;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() { }

    @Override
    public final void run() { }
}
