/*
 * Wraps one boolean paid value in a public, mutable field.
 */
package app.booking;

public class PaidFlag {
    public boolean paid;

    public PaidFlag(boolean paid) {
        this.paid = paid;
    }
}
