/*
 * Extends schedule access with choosing the active artist and listing the salon's artists.
 */
package app.booking.slots;

import com.daltavik.core.entities.artist.Artist;

import io.reactivex.Observable;

import java.util.List;

public interface SalonArtistRepository extends ScheduleRepository {

  void setArtist(Artist artist);

  Observable<List<Artist>> getSalonArtists();
}
