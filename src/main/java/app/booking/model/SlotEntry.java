/*
 * Holds a slot's id, its start and end times as text and its capacity, all set by the constructor
 * without checks.
 */
package app.booking.model;

/**
 * Lightweight model for a time slot.
 */
public class SlotEntry {
    public long id;
    public String startTime;
    public String endTime;
    public int capacity;

    public SlotEntry(long id, String startTime, String endTime, int capacity) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        this.capacity = capacity;
    }
}
