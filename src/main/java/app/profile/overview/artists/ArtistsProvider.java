/*
 * Contract for streaming the salon's artists as display items.
 */
package app.profile.overview.artists;

import app.booking.model.ArtistItem;

import io.reactivex.Observable;

import java.util.List;

public interface ArtistsProvider {
    Observable<List<ArtistItem>> loadArtists();
}
