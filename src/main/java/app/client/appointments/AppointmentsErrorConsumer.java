package app.client.appointments;

import f.a.x.d_2;

public final class AppointmentsErrorConsumer implements d_2 {

    /**
     * Shared single instance; it keeps no state, so every subscription can reuse it.
     */
    public static final AppointmentsErrorConsumer INSTANCE = new AppointmentsErrorConsumer();

    private AppointmentsErrorConsumer() {
    }

    // Errors of the subscription are ignored.
    @Override
    public final void a(Object error) {

    }
}
