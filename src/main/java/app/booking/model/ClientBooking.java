package app.booking.model;

import com.daltavik.core.entities.client.ProfessionalClient;

import java.util.List;

/**
 * A client together with their appointment items.
 */
public class ClientBooking {
    public ProfessionalClient client;
    /**
     * Holds AppointmentItem entries. It stays null until assigned and has no empty default.
     */
    public List<AppointmentItem> services;
    public boolean confirmed;
}
