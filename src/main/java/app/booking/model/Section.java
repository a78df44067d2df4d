package app.booking.model;

import java.util.List;

/**
 * A section of related items, identified by ID and title.
 */
public class Section {
    public int index;
    /**
     * The constructor does not set items, so it stays null until assigned.
     */
    public List<ServiceSlot> items;
    public long id;
    public String title;

    public Section(long id, String title) {
        this.id = id;
        this.title = title;
    }
}
