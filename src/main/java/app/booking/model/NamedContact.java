package app.booking.model;

/**
 * A named contact with an avatar.
 */
public class NamedContact {
    /**
     * Does not override equals, so comparisons fall back to object identity.
     */
    public long id;
    public String name;
    public String avatarUrl;
}
