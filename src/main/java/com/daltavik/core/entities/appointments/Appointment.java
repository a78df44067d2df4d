/*
 * Appointment holds one booked visit as the backend sends it, filled by field name and read
 * through plain getters. Nested objects carry the professional, the client, the service, the
 * salon, the image, the gallery item and the address. ProcInterval holds the processing window.
 * Nested objects that the body omits stay null, and omitted numbers stay 0.
 */
package com.daltavik.core.entities.appointments;

import com.daltavik.core.entities.Image;
import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.client.ProfessionalClient;
import com.daltavik.core.entities.gallery.SalonGalleryData;
import com.daltavik.core.entities.service.PureService;

/**
 * A booked visit: who, what, where and when (times in epoch seconds).
 */
public class Appointment {
    public long id;
    /**
     * startTime and startTimestamp are two separate fields; each getter returns only its own
     * field.
     */
    public long startTime;
    public long startTimestamp;
    /**
     * The local date is kept as the string the backend sends; it is not parsed here.
     */
    public String localDate;
    public int status;
    public String paymentStatus;
    public String paymentType;
    /** The payment order awaiting the client's approval, while paymentStatus is "pending". */
    public long paymentOrderId;
    public int price;
    public boolean confirmed;
    public boolean confirmationIssued;
    /** When it was booked (seconds), which is when the backend confirms it or asks the client to. */
    public long createdAt;
    /**
     * The professional's id is a separate field from masterUser, so the id can be read without the
     * nested object.
     */
    public long masterUserId;
    public SalonArtist masterUser;
    public ProfessionalClient client;
    public PureService service;
    public SalonInfo salon;
    public Image image;
    public SalonGalleryData galleryItem;
    public SalonAddress address;
    /**
     * This is null when the body has no processing interval.
     */
    public ProcInterval procInterval;

    public long getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public String getLocalDate() {
        return localDate;
    }

    public int getStatus() {
        return status;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public long getPaymentOrderId() {
        return paymentOrderId;
    }

    public int getPrice() {
        return price;
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isConfirmationIssued() {
        return confirmationIssued;
    }

    public long getMasterUserId() {
        return masterUserId;
    }

    public SalonArtist getMasterUser() {
        return masterUser;
    }

    public ProfessionalClient getClient() {
        return client;
    }

    public PureService getService() {
        return service;
    }

    public SalonInfo getSalon() {
        return salon;
    }

    public Image getImage() {
        return image;
    }

    public SalonGalleryData getGalleryItem() {
        return galleryItem;
    }

    public SalonAddress getAddress() {
        return address;
    }

    public ProcInterval getProcInterval() {
        return procInterval;
    }

    /**
     * Start and end of the processing time, in seconds.
     */
    public static class ProcInterval {
        /**
         * Both bounds are 0 when absent, so an interval with start and end both 0 carries no
         * processing time.
         */
        public long start;
        public long end;

        public long getStart() {
            return start;
        }

        public long getEnd() {
            return end;
        }
    }
}
