package app.booking.model;

/**
 * A legacy list entry used as the building block of DualList.
 */
@Deprecated
public class LegacyItem {
    /**
     * Does not override equals, so list lookups compare by identity.
     */
    public long id;
    public String name;
    public String imageUrl;
}
