/*
 * Supports an artist page: finds the artist by URL, loads the artist's style gallery page by page
 * with favorite styles marked, and adds or removes favorite styles. Each gallery page waits for
 * both the gallery data and the stored favorite styles, then maps the items and sets cancelled on
 * the favorites. Pages start at 0 and hold twenty items.
 */
package app.salon.remote;

import com.daltavik.core.entities.FavoriteStyle;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.utils.TextUtilCompat;

import app.data.UserPreferences;
import app.data.repository.SalonRepository2;
import app.data.repository.ServiceRepository2;
import app.mapping.GalleryItemMapper;
import app.ui.model.booking.SubscriptionInfo;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class NetworkSalonArtistSource implements SalonArtistSource {
    private final static int DEFAULT_PAGE_SIZE = 20;

    public GalleryItemMapper cache;

    public SalonRepository2 api;
    public ServiceRepository2 store;

    public NetworkSalonArtistSource(SalonRepository2 api, ServiceRepository2 store, UserPreferences prefs) {
        this.api = api;
        this.store = store;
        // The logged-in state is read only once, so the mapper keeps the value it had when this
        // source was built.
        this.cache = new GalleryItemMapper(prefs.isLoggedIn());
    }

    @Override
    public Observable<Boolean> addFavoriteStyle(long styleId) {
        return store.addFavoriteStyle(styleId)
                .map(w -> w!=null);
    }

    @Override
    public Observable<Boolean> removeFavoriteStyle(long styleId) {
        return store.removeFavoriteStyle(styleId)
                .map(w -> w!=null);
    }

    @Override
    public Observable<List<SubscriptionInfo>> loadArtistStyles(String url) {
        return loadArtistStylesPage(url, 0);
    }

    @Override
    public Observable<SalonArtist> getArtistByUrl(String url) {
        return api.getArtistByUrl(url);
    }

    @Override
    public boolean isLastPage(int pageItemCount) {
        // Fewer than 20 items marks the last page, and exactly 20 leads to one more page request.
        return pageItemCount < DEFAULT_PAGE_SIZE;
    }

    @Override
    public Observable<List<SubscriptionInfo>> loadArtistStylesPage(String url, int page) {
        // an artist without any name gets an empty gallery
        return api.getArtistByUrl(url).flatMap(w -> {
            // The gallery is requested for the first salon in the artist's salon list. An empty
            // salon list makes get(0) throw, which ends the stream with an error.
            if (!(TextUtilCompat.isEmptyOrNull(w.getFirstName()) && TextUtilCompat.isEmptyOrNull(w.getLastName())))
                return Observable.zip(
                        api.getGalleryData(
                                w.getSalon().get(0).getId(),
                                w.getId(),
                                0,
                                page,
                                DEFAULT_PAGE_SIZE
                        ),
                        store.getFavoriteStyles(),
                        this::applyFavoriteStyles
                );
            else return Observable.just(new ArrayList<>());
        }, false, Integer.MAX_VALUE);
    }

    public List<SubscriptionInfo> applyFavoriteStyles(List styles, List favoriteStyles) throws Exception  {
        List<SubscriptionInfo> items = cache.mapList(styles);
        for (SubscriptionInfo item : items)
            for (FavoriteStyle fvStyle : (List<FavoriteStyle>) favoriteStyles) {
                // Matching stops at the first favorite with the same id, and unmatched items keep
                // the cancelled value the mapper gave them.
                if (item.id == fvStyle.getId()) {
                    item.cancelled = true;
                    break;
                }
            }
        return items;
    }
}
