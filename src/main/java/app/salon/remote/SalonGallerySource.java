package app.salon.remote;

import app.promo.gallery.PromoGalleryState;
import app.ui.model.booking.SubscriptionInfo;

import io.reactivex.Observable;

import java.util.List;

/**
 * Paged salon gallery, with favorite checks for its styles; paging comes from PromoGalleryState.
 */
public interface SalonGallerySource {

    Observable<Boolean> checkSalonFavorite(long styleId);

    Observable<Boolean> checkArtistFavorite(long styleId);

    boolean isLastPage(int pageItemCount);

    Observable<List<SubscriptionInfo>> getSalonGalleryPage(PromoGalleryState state);
}
