package app.ui.model.booking;

/**
 * imageUrl and artistName are separate strings and are not formatted here.
 */
public class SubscriptionInfo {
    public long id;
    public String serviceName;
    public long artistId;
    public long serviceId;
    public boolean active;
    public boolean cancelled;
    public boolean trial;
    public String imageUrl;
    public String artistName;
}
