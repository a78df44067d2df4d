/*
 * Wraps one String name in a public, mutable field.
 */
package app.booking;

public class NameHolder {
    public String name;

    public NameHolder(String name) {
        this.name = name;
    }
}
