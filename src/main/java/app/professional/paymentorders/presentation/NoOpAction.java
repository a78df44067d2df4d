package app.professional.paymentorders.presentation;

import f.a.x.a_2;

/**
 * Shared do-nothing action. reloadToOffset uses it so that completion changes nothing.
 */
public final class NoOpAction implements a_2 {

    public static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {

    }

    @Override
    public final void run() {

    }
}
