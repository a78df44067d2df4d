package app.appointments.professional;

import f.a.x.a_2;

/**
 * Action that does nothing when run; use the shared INSTANCE.
 */
public final class NoOpAction implements a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() { }

    @Override
    public final void run() { }
}
