/*
 * A booking record with ids, times, pricing, payment flags and nested status, categories and
 * addresses. equals and hashCode use the same sixteen scalar and string fields. status,
 * categories, addresses, updatedAt, deleted and reference play no part in them, so two bookings
 * that differ only in those fields are equal and hash alike.
 */
package app.ui.model.booking;

import com.daltavik.core.ui.viewModels.common.AddressViewModel;

import java.util.ArrayList;
import java.util.List;

public class BookingDetails {
    public long bookingId;
    public long salonId;
    public long staffId;
    public long clientId;
    public long startTime;
    public int durationMinutes;
    /**
     * endTime is stored on its own and is not computed here from startTime and durationMinutes.
     */
    public long endTime;
    public long createdAt;
    public String note;
    public long price;
    public long discount;
    public String currency;
    public String paymentMethod;
    public boolean paid;
    public boolean confirmed;

    public BookingStatusInfo status;
    public List<ArtistServiceGroups> categories;
    public List<AddressViewModel> addresses;
    public boolean reminderSent;
    public long updatedAt;
    public boolean deleted;
    public String reference;

    /**
     * Returns a fresh empty list when categories is null, so changes made to the result are not
     * kept.
     */
    public List<ArtistServiceGroups> getCategories() {
        return categories == null ? new ArrayList<>() : categories;
    }

    public BookingDetails() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain BookingDetails.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        BookingDetails that = (BookingDetails) obj;

        if (bookingId != that.bookingId) {
            return false;
        }
        if (salonId != that.salonId) {
            return false;
        }
        if (staffId != that.staffId) {
            return false;
        }
        if (clientId != that.clientId) {
            return false;
        }
        if (startTime != that.startTime) {
            return false;
        }
        if (durationMinutes != that.durationMinutes) {
            return false;
        }
        if (endTime != that.endTime) {
            return false;
        }
        if (createdAt != that.createdAt) {
            return false;
        }
        if (price != that.price) {
            return false;
        }
        if (discount != that.discount) {
            return false;
        }
        if (paid != that.paid) {
            return false;
        }
        if (confirmed != that.confirmed) {
            return false;
        }
        if (reminderSent != that.reminderSent) {
            return false;
        }
        // This is a null-safe comparison: two null notes count as equal, while a null note and a
        // non-null note do not.
        if (note != null ? !note.equals(that.note) : that.note != null) {
            return false;
        }
        if (currency != null ? !currency.equals(that.currency) : that.currency != null) {
            return false;
        }
        return paymentMethod != null ? paymentMethod.equals(that.paymentMethod) : that.paymentMethod == null;

    }

    @Override
    public int hashCode() {
        // XOR-ing the high half into the low half folds a long into an int. For example, bookingId
        // (1L << 32) | 5 gives 1 ^ 5 = 4.
        int result = (int) (bookingId ^ (bookingId >>> 32));
        // Each step multiplies the running result by 31 before adding the next field, so field
        // order affects the hash.
        result = 31 * result + (int) (salonId ^ (salonId >>> 32));
        result = 31 * result + (int) (staffId ^ (staffId >>> 32));
        result = 31 * result + (int) (clientId ^ (clientId >>> 32));
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + durationMinutes;
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + (int) (createdAt ^ (createdAt >>> 32));
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + (int) (price ^ (price >>> 32));
        result = 31 * result + (int) (discount ^ (discount >>> 32));
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (paymentMethod != null ? paymentMethod.hashCode() : 0);
        // Each boolean adds 1 when true and 0 when false.
        result = 31 * result + (paid ? 1 : 0);
        result = 31 * result + (confirmed ? 1 : 0);
        result = 31 * result + (reminderSent ? 1 : 0);
        return result;
    }
}
