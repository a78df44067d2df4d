/*
 * Loads a salon's gallery twenty items at a time and marks favorite styles in each page. The
 * paging state decides whether the artist gallery or the general gallery is requested. Both the
 * gallery request and the stored favorites must emit before the items are mapped, and the
 * subscription runs on the injected scheduler. Favorite styles can also be added and removed.
 */
package app.salon.remote;

import com.daltavik.core.entities.FavoriteStyle;

import app.data.UserPreferences;
import app.data.repository.SalonRepository2;
import app.data.repository.ServiceRepository2;
import app.mapping.GalleryItemMapper;
import app.promo.gallery.PromoGalleryState;
import app.ui.model.booking.SubscriptionInfo;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class NetworkSalonGallerySource implements SalonGallerySource {
    private static final int DEFAULT_PAGE_SIZE = 20;

    public SalonRepository2 api;
    public ServiceRepository2 store;

    public Scheduler scheduler;
    public GalleryItemMapper cache;

    public NetworkSalonGallerySource(SalonRepository2 api, ServiceRepository2 store, UserPreferences prefs, Scheduler scheduler) {
        this.api = api;
        this.store = store;
        this.scheduler = scheduler;
        // The login state is captured only once, when the source is built.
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
    public boolean isLastPage(int pageItemCount) {
        return pageItemCount < DEFAULT_PAGE_SIZE;
    }

    @Override
    public Observable<List<SubscriptionInfo>> getSalonGalleryPage(PromoGalleryState params) {
        Observable gallerySrc;
        long salonId = params.salonId;
        long artistId;
        // The artist gallery is used only when both ids are positive. Because of short-circuit
        // evaluation, artistId is assigned only if salonId passes its check. For example, salonId
        // 4 with artistId 0 falls back to the salon gallery.
        if (salonId > 0 && (artistId = params.artistId) > 0)
            gallerySrc = api.getGalleryData(params.itemId,
                    salonId, artistId, params.position, DEFAULT_PAGE_SIZE);
        else
            gallerySrc = api.getSalonGallery(params.itemId, params.position, DEFAULT_PAGE_SIZE);
        return Observable.zip(gallerySrc, // gallery request
                store.getFavoriteStyles(), // favorites request
                this::markFavoriteStyles // process gallery items to display
        )
        .subscribeOn(scheduler);
    }

    public List markFavoriteStyles(List gallery, List favorites) throws Exception {
        List<SubscriptionInfo> items = cache.mapList(gallery);
        for (SubscriptionInfo info : items) {
            for (FavoriteStyle style : (List<FavoriteStyle>) favorites) {
                // The first favorite with a matching id sets cancelled and ends the inner loop.
                if (info.id == style.getId()) {
                    info.cancelled = true;
                    break;
                }
            }
        }
        return items;
    }
}
