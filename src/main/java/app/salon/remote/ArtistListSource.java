package app.salon.remote;

import app.ui.model.booking.NotificationSettings;

import f.a.l_2;

import java.util.List;

/**
 * Paged list of a salon's artists, plus favorite checks.
 */
public interface ArtistListSource {

    l_2<List<NotificationSettings>> getSalonArtists(long salonId);

    l_2<Boolean> checkSalonFavorite(long salonId);

    l_2<List<NotificationSettings>> getSalonArtistsPage(long salonId, int page);

    boolean hasMorePages(int page);

    l_2<Boolean> checkArtistFavorite(long artistId);
}
