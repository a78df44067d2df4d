package app.salon.remote;

import com.daltavik.core.entities.artist.SalonArtist;

import app.ui.model.booking.SubscriptionInfo;

import f.a.l_2;

import java.util.List;

/**
 * Data for an artist page: favorite checks, the artist, and a paged style gallery.
 */
public interface SalonArtistSource {

    l_2<Boolean> checkArtistFavorite(long artistId);

    l_2<Boolean> checkSalonFavorite(long salonId);

    l_2<List<SubscriptionInfo>> loadArtistStyles(String url);

    l_2<SalonArtist> getArtistByUrl(String url);

    boolean hasMorePages(int page);

    l_2<List<SubscriptionInfo>> loadArtistStylesPage(String url, int page);
}
