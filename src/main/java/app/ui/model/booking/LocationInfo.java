/*
 * A titled entry with start and end times in milliseconds, an address and notes. One constructor
 * sets all of them into public, mutable fields.
 */
package app.ui.model.booking;

public class LocationInfo {
    public long startMillis;
    public long endMillis;
    public String title;
    public String address;
    public String notes;

    public LocationInfo(long startMillis, long endMillis, String title, String address, String notes) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.title = title;
        this.address = address;
        this.notes = notes;
    }
}
