package app.ui.model.booking;

/**
 * Plain holder; flags start false and strings null.
 */
public class NotificationSettings {
    public long id;
    public String label;
    public String email;
    public String phone;
    public boolean enabled;
    public boolean verified;
    public String token;
}
