/*
 * Holds one booked appointment as a slot of the booking calendar shows it: its client, service
 * name, image, status and confirmation flags, start time and length in seconds. Equality and
 * hashing use only the appointment id and the client id, so two copies that differ in status or
 * times still compare equal and share a hash.
 */
package com.daltavik.core.entities.book;

/**
 * An appointment as a slot of the professional's booking calendar shows it.
 */
public class BookAppointment {
    public long appointmentId;
    public BookClient client;
    public String serviceName;
    public String imageUrl;
    public int status;
    public boolean confirmed;
    public boolean confirmationIssued;
    public long startTimestamp;
    public long durationSeconds;

    public long getAppointmentId() {
        return appointmentId;
    }

    public BookClient getClient() {
        return client;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getStatus() {
        return status;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isConfirmationIssued() {
        return confirmationIssued;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getDurationSeconds() {
        return durationSeconds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BookAppointment that = (BookAppointment) o;
        if (appointmentId != that.appointmentId) return false;
        // A null client matches only a null client. A non-null client compared with a missing one
        // checks its id against -1, so a client whose id is -1 would match a missing client.
        return client != null ? client.clientId == (that.client != null ? that.client.clientId : -1) : that.client == null;
    }

    @Override
    public int hashCode() {
        // Built from the same two ids that equals compares, so equal objects hash alike; a missing
        // client adds 0.
        return 31 * Long.hashCode(appointmentId) + (client != null ? Long.hashCode(client.clientId) : 0);
    }

    /**
     * The client the appointment is booked for.
     */
    public static class BookClient {
        public long clientId;
        public String clientFirstName;
        public String clientLastName;

        public long getClientId() {
            return clientId;
        }

        public String getClientFirstName() {
            return clientFirstName;
        }

        public String getClientLastName() {
            return clientLastName;
        }
    }
}
