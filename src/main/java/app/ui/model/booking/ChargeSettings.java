package app.ui.model.booking;

/**
 * Plain holder; flags start false and strings null.
 */
public class ChargeSettings {
    public long id;
    public String label;
    public boolean isDefault;
    public boolean enabled;
    public String iconUrl;
    public String token;
}
