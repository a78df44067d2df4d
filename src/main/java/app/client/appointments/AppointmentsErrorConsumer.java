/*
 * Singleton RxJava error consumer that discards every error passed to it, so a failed appointments
 * summary request reports nothing.
 */
package app.client.appointments;

import io.reactivex.functions.Consumer;

public final class AppointmentsErrorConsumer implements Consumer {

    public static final AppointmentsErrorConsumer INSTANCE = new AppointmentsErrorConsumer();

    private AppointmentsErrorConsumer() {
    }

    // Errors of the subscription are ignored.
    @Override
    public final void accept(Object error) {

    }
}
