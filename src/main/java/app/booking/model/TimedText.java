/*
 * Pairs a millisecond timestamp with text held as any CharSequence, not only String.
 */
package app.booking.model;

/**
 * Text with an associated timestamp.
 */
public class TimedText {
    public long timestampMillis;
    public CharSequence text;

    public TimedText(long current, CharSequence text) {
        this.timestampMillis = current;
        this.text = text;
    }
}
