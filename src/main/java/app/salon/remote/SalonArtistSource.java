package app.salon.remote;

import com.daltavik.core.entities.artist.SalonArtist;

import app.ui.model.booking.SubscriptionInfo;

import io.reactivex.Observable;

import java.util.List;

/**
 * Data for an artist page: favorite styles added and removed, the artist, and a paged style gallery.
 */
public interface SalonArtistSource {

    Observable<Boolean> addFavoriteStyle(long styleId);

    Observable<Boolean> removeFavoriteStyle(long styleId);

    Observable<List<SubscriptionInfo>> loadArtistStyles(String url);

    Observable<SalonArtist> getArtistByUrl(String url);

    boolean isLastPage(int pageItemCount);

    Observable<List<SubscriptionInfo>> loadArtistStylesPage(String url, int page);
}
