/*
 * Holds a contact's first and last name, phone and email, all set by one constructor into public,
 * mutable fields.
 */
package app.ui.model.form;

public class ContactDetails {
    public String firstName;
    public String lastName;
    public String phone;
    public String email;

    public ContactDetails(String firstName, String lastName, String phone, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phone = phone;
        this.email = email;
    }
}
