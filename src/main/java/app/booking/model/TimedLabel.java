/*
 * Pairs a timestamp with a label; the constructor leaves index at 0.
 */
package app.booking.model;

/**
 * Timestamped text label.
 */
public class TimedLabel {
    public int index;
    public long timestamp;
    public String label;

    public TimedLabel(long timestamp, String text) {
        this.timestamp = timestamp;
        this.label = text;
    }
}
