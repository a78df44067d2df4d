/*
 * Describes one service time slot with its time range, capacity, booked count, display texts and
 * flags. equals and hashCode cover the same thirteen fields, and the setters change some of them,
 * so a slot changed while inside a hash set or map is no longer found there.
 */
package app.booking.model;

/**
 * Time slot for a service.
 */
public class ServiceSlot {

    public long slotId;
    public long startMillis;
    public long endMillis;

    public String label;
    public String location;
    public int capacity;
    public int booked;
    public String notes;
    public String color;
    public int sortOrder;

    public boolean available;
    public boolean recurring;
    public boolean pinned;

    /**
     * Leaves times and counts at 0, texts null and flags false.
     */
    public ServiceSlot() {}

    public int getCapacity() {
        return capacity;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Stores the count unchecked; it is not compared with capacity and does not update available,
     * so a slot with 5 booked out of a capacity of 5 can still read as available.
     */
    public void setBooked(int val) {
        this.booked = val;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ServiceSlot.class != o.getClass()) return false;

        ServiceSlot m = (ServiceSlot) o;

        if (slotId != m.slotId) return false;
        if (startMillis != m.startMillis) return false;
        if (endMillis != m.endMillis) return false;
        if (capacity != m.capacity) return false;
        // booked counts, so two slots with the same slotId but 3 and 4 booked are not equal.
        if (booked != m.booked) return false;
        if (sortOrder != m.sortOrder) return false;
        if (available != m.available) return false;
        if (recurring != m.recurring) return false;
        if (pinned != m.pinned) return false;
        if (label != null ? !label.equals(m.label) : m.label != null) return false;
        if (location != null ? !location.equals(m.location) : m.location != null) return false;
        if (notes != null ? !notes.equals(m.notes) : m.notes != null) return false;
        return color != null ? color.equals(m.color) : m.color == null;
    }

    @Override
    public int hashCode() {
        // Longs are folded by XOR of their high and low halves, then every field is mixed with
        // multiplier 31 in the order the fields are declared.
        int result = (int) (slotId ^ (slotId >>> 32));
        result = 31 * result + (int) (startMillis ^ (startMillis >>> 32));
        result = 31 * result + (int) (endMillis ^ (endMillis >>> 32));
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + capacity;
        result = 31 * result + booked;
        result = 31 * result + (notes != null ? notes.hashCode() : 0);
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + sortOrder;
        result = 31 * result + (available ? 1 : 0);
        result = 31 * result + (recurring ? 1 : 0);
        result = 31 * result + (pinned ? 1 : 0);
        return result;
    }
}
