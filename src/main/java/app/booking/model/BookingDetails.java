/*
 * Holds one booking's times, money amounts, status and notes, together with its addresses, service
 * groups and progress. equals and hashCode look only at the twelve time, money, status, note, paid
 * and coupon fields, so bookings that differ only in rating, total, cancellation, progress,
 * addresses or services are equal and hash alike.
 */
package app.booking.model;

import com.daltavik.core.ui.viewModels.common.AddressViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Booking details.
 */
public class BookingDetails {
    public long createdAt;
    public long updatedAt;
    public long startTime;
    public long endTime;
    public long deadline;
    public long expiresAt;
    public String note;
    public int status;
    public int rating;
    public long price;
    public long tip;
    public String couponCode;
    public boolean paid;
    public long total;
    public boolean cancelled;
    public String cancelReason;

    public ProgressState progress;

    public List<AddressViewModel> addresses;
    public List<ServiceGroup> services;

    public BookingDetails() {
    }

    /**
     * A null list reads as a new empty list on each call, so items added to it are not kept; a
     * non-null list is returned itself, so changes to it reach the booking.
     */
    public List<ServiceGroup> getServices() {
        return services == null ? new ArrayList<>() : services;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so subclass instances never compare equal.
        if (o == null || BookingDetails.class != o.getClass()) return false;

        BookingDetails that = (BookingDetails) o;

        if (createdAt != that.createdAt) return false;
        if (updatedAt != that.updatedAt) return false;
        if (startTime != that.startTime) return false;
        if (endTime != that.endTime) return false;
        if (deadline != that.deadline) return false;
        if (expiresAt != that.expiresAt) return false;
        if (status != that.status) return false;
        if (price != that.price) return false;
        if (tip != that.tip) return false;
        if (paid != that.paid) return false;
        if (note != null ? !note.equals(that.note) : that.note != null) return false;
        return couponCode != null ? couponCode.equals(that.couponCode) : that.couponCode == null;
    }

    @Override
    public int hashCode() {
        // Covers the same twelve fields as equals, so equal bookings always hash alike; a field
        // added to one method must be added to the other.
        int result = (int) (createdAt ^ (createdAt >>> 32));
        result = 31 * result + (int) (updatedAt ^ (updatedAt >>> 32));
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + (int) (deadline ^ (deadline >>> 32));
        result = 31 * result + (int) (expiresAt ^ (expiresAt >>> 32));
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + status;
        result = 31 * result + (int) (price ^ (price >>> 32));
        result = 31 * result + (int) (tip ^ (tip >>> 32));
        result = 31 * result + (couponCode != null ? couponCode.hashCode() : 0);
        result = 31 * result + (paid ? 1 : 0);
        return result;
    }
}
