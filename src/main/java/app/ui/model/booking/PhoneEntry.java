/*
 * Holds an id together with a name and phone number, all set by a single constructor.
 */
package app.ui.model.booking;

public class PhoneEntry {
    public long id;
    public String name;
    public String phone;

    public PhoneEntry(long id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
    }
}
