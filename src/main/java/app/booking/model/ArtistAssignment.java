package app.booking.model;

import com.daltavik.core.entities.artist.Artist;

/**
 * Assigned artist within a booking.
 */
public class ArtistAssignment {
    /**
     * There is no constructor, so both fields stay null until assigned.
     */
    public Artist artist;
    public String role;
}
