/*
 * Holds the groups and contacts a booking flow offers, the group, category, item and contact
 * picked so far, and the session's flags, start time, timeout and token.
 */
package app.booking.model;

import java.util.List;

/**
 * Session model for a booking flow.
 */
public class BookingSession {
    public List<ServiceGroup> groups;
    public List<NamedContact> contacts;

    public ServiceGroup selectedGroup;
    public ServiceCategory selectedCategory;
    public LineItem selectedItem;
    public NamedContact selectedContact;

    public boolean active;
    public long startedAt;
    public String source;
    public long timeoutMillis;
    public String sessionToken;

    public BookingSession() {
    }
}
