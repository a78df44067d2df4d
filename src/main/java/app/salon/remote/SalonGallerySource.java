package app.salon.remote;

import app.promo.gallery.PromoGalleryState;
import app.ui.model.booking.SubscriptionInfo;

import io.reactivex.Observable;

import java.util.List;

/**
 * Paged salon gallery, with favorite add and remove for its styles; paging comes from PromoGalleryState.
 */
public interface SalonGallerySource {

    Observable<Boolean> addFavoriteStyle(long styleId);

    Observable<Boolean> removeFavoriteStyle(long styleId);

    boolean isLastPage(int pageItemCount);

    Observable<List<SubscriptionInfo>> getSalonGalleryPage(PromoGalleryState state);
}
