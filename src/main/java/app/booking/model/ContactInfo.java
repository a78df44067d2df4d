package app.booking.model;

/**
 * Contact information for a person.
 */
public class ContactInfo {
    public long id;
    public long createdAt;
    public String firstName;
    public String lastName;
    public String phone;
    public String email;

    /**
     * All fields start at 0 or null, and callers assign them directly.
     */
    public ContactInfo() {
    }
}
