package app.data.repository;

import com.daltavik.core.entities.artist.Artist;

import f.a.l_2;

import java.util.List;

/**
 * Adds the artist list to the CalendarRepository calls.
 */
public interface ArtistListSource extends CalendarRepository {
    l_2<List<Artist>> getArtistList();
}
