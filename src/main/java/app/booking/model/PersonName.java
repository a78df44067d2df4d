package app.booking.model;

import java.util.Locale;

/**
 * A person's name with contact details and a comment.
 */
public class PersonName {
    public long id;
    public String firstName;
    public String lastName;
    public String phone;
    public String rawPhone;
    public String comment;
    public boolean verified;

    public PersonName() {
    }

    /**
     * A null part is printed as the text "null". An empty lastName leaves a trailing space.
     */
    public String getFullName() {
        return String.format(Locale.getDefault(), "%s %s", firstName, lastName);
    }
}
