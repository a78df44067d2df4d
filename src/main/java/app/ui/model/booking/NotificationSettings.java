/*
 * A plain record of an id, a first and last name, an image URL, enabled and verified flags, and
 * service names.
 */
package app.ui.model.booking;

public class NotificationSettings {
    public long id;
    public String imageUrl;
    public String firstName;
    public String lastName;
    public boolean enabled;
    public boolean verified;
    public String serviceNames;
}
