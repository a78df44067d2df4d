package app.booking.model;

/**
 * An unseen appointment as a list row: its start, client, service and artist.
 */
public class ContactInfo {
    public long id;
    public long startTime;
    public String date;
    public String clientName;
    public String serviceName;
    public String artistName;

    /**
     * All fields start at 0 or null, and callers assign them directly.
     */
    public ContactInfo() {
    }
}
