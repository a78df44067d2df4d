/*
 * Names one group of salon listings with an id and an enabled flag.
 */
package app.booking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of salon listings.
 */
public class CategoryGroup {
    public long id;
    public String name;
    public boolean enabled;
    public List<SalonListing> categories;

    public CategoryGroup() {
    }

    /**
     * Null reads as a new empty list that is not stored.
     */
    public List<SalonListing> getCategories() {
        return categories == null ? new ArrayList<>() : categories;
    }
}
