package app.profile.schedule;

import app.booking.model.CategoryGroup;
import app.booking.model.SalonListing;

import f.a.l_2;

import java.util.List;

/**
 * Per-artist variant: artists are grouped with their listings, and each listing is sent
 * separately.
 */
public interface ArtistScheduleSource {

    /**
     * Load the list of individual artist schedule
     *
     * @return a list of artists and their individual schedule
     */
    l_2<List<CategoryGroup>> loadArtists();

    /**
     * Send an artist's schedule to the backend
     */
    l_2<Boolean> isAvailable(SalonListing schedule);
}
