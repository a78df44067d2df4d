/*
 * Loads a salon's artists one page at a time, flags the ones the user has saved as favorites, and
 * adds or removes favorite artists. Each page request waits for three results: the pure service
 * list, the artist page and the stored favorite artists. It then maps the artists to display
 * models with service names filled in and marks the favorites. Pages start at 0 and hold ten
 * artists, and isLastPage uses a page's size to decide when paging stops.
 */
package app.salon.remote;

import androidx.collection.LongSparseArray;

import com.daltavik.core.entities.artist.SalonArtist;

import app.data.UserPreferences;
import app.data.repository.SalonRepository2;
import app.data.repository.ServiceRepository2;
import app.mapping.ArtistSummaryMapper;
import app.ui.mapper.ServiceNameMapper;
import app.ui.model.booking.NotificationSettings;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class NetworkArtistListSource implements ArtistListSource {
    /**
     * Both the page request and isLastPage use this value, so they must change together.
     */
    private static final int DEFAULT_PAGE_SIZE = 10;

    public ServiceNameMapper helper;

    public SalonRepository2 api;
    public ServiceRepository2 store;
    public UserPreferences prefs;
    public Scheduler scheduler;

    public NetworkArtistListSource(SalonRepository2 api, ServiceRepository2 store, UserPreferences prefs, Scheduler scheduler) {
        this.api = api;
        this.store = store;
        this.prefs = prefs;
        this.scheduler = scheduler;
        this.helper = new ServiceNameMapper();
    }

    @Override
    public Observable<List<NotificationSettings>> getSalonArtists(long salonId) {
        return getSalonArtistsPage(salonId, 0);
    }

    @Override
    public Observable<Boolean> removeFavoriteArtist(long artistId) {
        return store.removeFavoriteArtist(artistId)
                .map(w -> w!=null);
    }

    @Override
    public boolean isLastPage(int pageItemCount) {
        // A short page ends paging. For example, 7 items gives true and 10 gives false, so a final
        // page of exactly 10 is followed by one more page request.
        return pageItemCount < DEFAULT_PAGE_SIZE;
    }

    @Override
    public Observable<List<NotificationSettings>> getSalonArtistsPage(long salonId, int page) {
        // zip emits only after all three sources have emitted, and it pairs their items by
        // position. subscribeOn runs the subscription on the injected scheduler.
        return Observable.zip(
                api.getPureServices(),
                api.getSalonArtists(salonId, page, DEFAULT_PAGE_SIZE),
                store.getAllArtists(),
                this::markFavoriteArtists
        ).subscribeOn(scheduler);
    }

    @Override
    public Observable<Boolean> addFavoriteArtist(long artistId) {
        return store.addFavoriteArtist(artistId).map(w->w!=null);
    }

    public List<NotificationSettings> markFavoriteArtists(List services, List artists, List favorites) throws Exception {
        LongSparseArray<String> lookup = helper.toServiceNameMap(services);
        ArtistSummaryMapper mapper = new ArtistSummaryMapper(lookup, prefs.isLoggedIn());
        List<NotificationSettings> res = mapper.mapList(artists);
        for (NotificationSettings artist: res) {
            for (SalonArtist fvArtist : (List<SalonArtist>) favorites) {
                // Ids are compared as primitive longs, and the break stops at the first matching
                // favorite. An artist with no match keeps whatever verified value the mapper gave
                // it.
                if (artist.id == fvArtist.getId()) {
                    artist.verified = true;
                    break;
                }
            }
        }
        return res;
    }
}
