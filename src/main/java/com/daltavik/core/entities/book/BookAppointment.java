package com.daltavik.core.entities.book;

/**
 * An appointment as a slot of the professional's booking calendar shows it.
 */
public class BookAppointment {
    public long appointmentId;
    public BookClient client;

    public long getAppointmentId() {
        return appointmentId;
    }

    public BookClient getClient() {
        return client;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BookAppointment that = (BookAppointment) o;
        if (appointmentId != that.appointmentId) return false;
        return client != null ? client.clientId == (that.client != null ? that.client.clientId : -1) : that.client == null;
    }

    @Override
    public int hashCode() {
        return 31 * Long.hashCode(appointmentId) + (client != null ? Long.hashCode(client.clientId) : 0);
    }

    /**
     * The client the appointment is booked for.
     */
    public static class BookClient {
        public long clientId;

        public long getClientId() {
            return clientId;
        }
    }
}
