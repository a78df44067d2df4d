/*
 * Wraps a single long timestamp in a public, mutable field.
 */
package app.booking;

public class TimestampHolder {
    public long timestamp;

    public TimestampHolder(long timestamp) {
        this.timestamp = timestamp;
    }
}
