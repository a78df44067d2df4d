/*
 * Wraps one int index in a public, mutable field.
 */
package app.booking.counter;

public class SlotHolder {
    public int index;

    public SlotHolder(int index) {
        this.index = index;
    }
}
