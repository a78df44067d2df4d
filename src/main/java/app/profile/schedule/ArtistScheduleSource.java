package app.profile.schedule;

import app.booking.model.CategoryGroup;
import app.booking.model.SalonListing;

import io.reactivex.Observable;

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
    Observable<List<CategoryGroup>> loadArtists();

    /**
     * Send an artist's schedule to the backend
     */
    Observable<Boolean> isAvailable(SalonListing schedule);
}
