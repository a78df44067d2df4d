package app.booking;

/**
 * Posted when the promo filter is applied; itemId is the selected service (0 means none).
 */
public class FilterAppliedEvent {
    public long salonId;
    public long artistId;
    public long itemId;

    public FilterAppliedEvent(long salonId, long artistId, long itemId) {
        this.salonId = salonId;
        this.artistId = artistId;
        this.itemId = itemId;
    }
}
