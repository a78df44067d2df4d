/*
 * Shared Action whose run does nothing, used where a completion callback is required.
 */
package app.professional.paymentorders.presentation;

import io.reactivex.functions.Action;

public final class NoOpAction implements Action {

    public static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {

    }

    @Override
    public final void run() {

    }
}
