/*
 * Wraps one boolean visible value in a public, mutable field.
 */
package app.booking;

public class VisibleFlag {
    public boolean visible;

    public VisibleFlag(boolean visible) {
        this.visible = visible;
    }
}
