/*
 * Keeps one service's scheduling and price settings in public fields, with a few accessors, and
 * gives them value equality. equals and hashCode read the same eleven fields, so an instance works
 * as a map key only while none of those fields changes.
 */
package app.booking.model;

/**
 * Configuration settings for appointment scheduling.
 */
public class AppointmentConfig {
    public boolean zeroPriceAllowed;
    public String name;
    public long serviceId;
    public long salonServiceId;
    public long parentServiceId;
    public int price;
    public boolean assigned;
    public int duration;
    public int processing;
    public String durationText;
    public String priceText;

    /**
     * Leaves numbers at 0, flags false and texts null, so two freshly built configs are equal.
     */
    public AppointmentConfig() {
    }

    public int getDuration() {
        return duration;
    }

    public int getPrice() {
        return price;
    }

    public boolean isZeroPriceAllowed() {
        return zeroPriceAllowed;
    }

    public boolean isAssigned() {
        return assigned;
    }

    /**
     * Setters store values unchecked. Zero or negative prices, durations and processing times are
     * accepted.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Stores the text only; it is not derived from or checked against duration, so the two can
     * disagree.
     */
    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    /**
     * priceText is likewise independent of price.
     */
    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProcessing(int processing) {
        this.processing = processing;
    }

    public void setAssigned(boolean assigned) {
        this.assigned = assigned;
    }

    /**
     * Every field takes part, including the ids. Two configs with identical settings but a
     * different salonServiceId are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass is never equal to a plain
        // AppointmentConfig, which keeps equals symmetric.
        if (o == null || AppointmentConfig.class != o.getClass()) return false;

        AppointmentConfig m = (AppointmentConfig) o;

        if (zeroPriceAllowed != m.zeroPriceAllowed) return false;
        if (serviceId != m.serviceId) return false;
        if (salonServiceId != m.salonServiceId) return false;
        if (parentServiceId != m.parentServiceId) return false;
        if (price != m.price) return false;
        if (assigned != m.assigned) return false;
        if (duration != m.duration) return false;
        if (processing != m.processing) return false;
        // Null-safe: two null names match, while null against any text does not.
        if (name != null ? !name.equals(m.name) : m.name != null) return false;
        if (durationText != null ? !durationText.equals(m.durationText) : m.durationText != null) return false;
        return priceText != null ? priceText.equals(m.priceText) : m.priceText == null;
    }

    /**
     * Seeds the hash with zeroPriceAllowed as 1 or 0, then folds in each field with multiplier 31. It must
     * keep covering the same fields as equals.
     */
    @Override
    public int hashCode() {
        int result = (zeroPriceAllowed ? 1 : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        // Each long is folded to an int by XOR of its high and low halves; serviceId 4294967297
        // has both halves equal to 1 and folds to 0.
        result = 31 * result + (int) (serviceId ^ (serviceId >>> 32));
        result = 31 * result + (int) (salonServiceId ^ (salonServiceId >>> 32));
        result = 31 * result + (int) (parentServiceId ^ (parentServiceId >>> 32));
        result = 31 * result + price;
        result = 31 * result + (assigned ? 1 : 0);
        result = 31 * result + duration;
        result = 31 * result + processing;
        result = 31 * result + (durationText != null ? durationText.hashCode() : 0);
        result = 31 * result + (priceText != null ? priceText.hashCode() : 0);
        return result;
    }
}
