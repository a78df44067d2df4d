package app.ui.model.booking;

/**
 * price and currency are separate strings and are not formatted here.
 */
public class SubscriptionInfo {
    public long id;
    public String planName;
    public long expiresAt;
    public long planId;
    public boolean active;
    public boolean cancelled;
    public boolean trial;
    public String price;
    public String currency;
}
