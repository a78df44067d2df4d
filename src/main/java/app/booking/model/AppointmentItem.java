package app.booking.model;

import com.daltavik.core.entities.client.ProfessionalClient;

/**
 * One appointment row of the professional's appointment lists (upcoming, history, payment
 * orders): the appointment, the client it is for and what the row shows.
 */
public class AppointmentItem {
    public long id;
    public long appointmentId;
    public long serviceId;
    public long addressId;
    public long masterUserId;
    public long professionalId;
    public ProfessionalClient professional;
    public long startTime;
    public long endTime;
    public String date;
    public String name;
    public String artist;
    public String services;
    public String salonName;
    public String paymentType;
    public String paymentMethod;
    /** The appointment's payment status: unpaid, pending (an order was sent) or paid. */
    public String paymentStatus;
    /** The appointment's own status: 0 booked, 1 canceled, others no-show. */
    public int status;
    public boolean confirmed;
    public boolean confirmationIssued;
    public boolean hasGallery;
    /** An upcoming appointment that is still booked. */
    public boolean isBooked;
    public boolean isMessageSent;
    public boolean isMessageConfirmed;
    public boolean messageSent;
    public int daysLeft;

    /** A payment order was sent and waits for the client. */
    public boolean isPending() {
        return "pending".equals(paymentStatus);
    }

    /** A payment order exists for the appointment, sent or paid. */
    public boolean hasPaymentOrder() {
        return "pending".equals(paymentStatus) || "paid".equals(paymentStatus);
    }

    /** A booked appointment that is over can be booked again. */
    public boolean canRebook() {
        return status == 0 && !isBooked;
    }

    public boolean isBookable() {
        return canRebook();
    }

    public boolean canBook() {
        return canRebook();
    }
}
