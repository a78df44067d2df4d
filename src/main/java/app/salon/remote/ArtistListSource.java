package app.salon.remote;

import app.ui.model.booking.NotificationSettings;

import io.reactivex.Observable;

import java.util.List;

/**
 * Paged list of a salon's artists, plus adding and removing favorite artists.
 */
public interface ArtistListSource {

    Observable<List<NotificationSettings>> getSalonArtists(long salonId);

    Observable<Boolean> removeFavoriteArtist(long artistId);

    Observable<List<NotificationSettings>> getSalonArtistsPage(long salonId, int page);

    boolean isLastPage(int pageItemCount);

    Observable<Boolean> addFavoriteArtist(long artistId);
}
