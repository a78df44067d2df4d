package app.booking.summary;

/**
 * Summary data with a title, description and name.
 */
public class Summary {
    public String title;
    /**
     * Typed as CharSequence, so any CharSequence implementation is accepted, not only String.
     */
    public CharSequence description;
    public String name;
}
