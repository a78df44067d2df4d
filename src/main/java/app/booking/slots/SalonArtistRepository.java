package app.booking.slots;

import com.daltavik.core.entities.artist.Artist;

import f.a.l_2;

import java.util.List;

/**
 * A schedule for one artist of a salon. Call setArtist before any artist-specific call.
 */
public interface SalonArtistRepository extends ScheduleRepository {

  void setArtist(Artist artist);

  l_2<List<Artist>> getSalonArtists();
}
