/*
 * An onError consumer that casts its argument to Throwable and discards it, so a failed
 * appointments load in loadAppointments ends silently.
 */
package app.core;

import io.reactivex.functions.Consumer;

public final class AppointmentsErrorConsumer implements Consumer {
    public static final AppointmentsErrorConsumer INSTANCE = new AppointmentsErrorConsumer();

    private AppointmentsErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        Throwable it = (Throwable) obj;
    }
}
