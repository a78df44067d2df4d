/*
 * Wraps one boolean active value in a public, mutable field.
 */
package app.booking;

public class ActiveFlag {
    public boolean active;

    public ActiveFlag(boolean active) {
        this.active = active;
    }
}
