/*
 * Declares a reactive source that emits the artist list and also carries every CalendarRepository
 * operation.
 */
package app.data.repository;

import com.daltavik.core.entities.artist.Artist;

import io.reactivex.Observable;

import java.util.List;

public interface ArtistListSource extends CalendarRepository {
    Observable<List<Artist>> getArtistList();
}
