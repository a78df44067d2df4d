/*
 * Holds one time slot's timestamp, label and description, with flags for whether it can be picked,
 * is picked, or is highlighted; the constructor leaves selected and highlighted false.
 */
package app.ui.expandable.time;

public class TimeSlot {
    public long timestamp;
    public String label;
    public String description;
    public boolean selectable;
    public boolean selected;
    public boolean highlighted;

    public TimeSlot(long timestamp, String label, String description, boolean selectable) {
        this.timestamp = timestamp;
        this.label = label;
        this.description = description;
        this.selectable = selectable;
    }
}
