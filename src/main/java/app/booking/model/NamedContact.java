package app.booking.model;

/**
 * A named contact with a search key.
 */
public class NamedContact {
    /**
     * Does not override equals, so comparisons fall back to object identity.
     */
    public long id;
    public String name;
    public String searchKey;
}
