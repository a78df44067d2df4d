/*
 * Wraps one int value in a public, mutable field.
 */
package app.booking.counter;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
