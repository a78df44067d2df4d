/*
 * Holds the booking activity and its BookingData so that factories in this package can read them
 * when they build booking objects.
 */
package app.di.client;

import app.appointments.booking.BookingData;
import com.daltavik.Daltavik.ui.client.book.ClientBookActivity;

public class ClientBookModule {
    public final ClientBookActivity activity;
    public final BookingData repository;

    public ClientBookModule(ClientBookActivity activity, BookingData data) {
        this.activity = activity;
        this.repository = data;
    }
}
