package app.salon.remote;

import app.promo.gallery.PromoGalleryState;
import app.ui.model.booking.SubscriptionInfo;

import f.a.l_2;

import java.util.List;

/**
 * Paged salon gallery, with favorite checks for its styles; paging comes from PromoGalleryState.
 */
public interface SalonGallerySource {

    l_2<Boolean> checkSalonFavorite(long styleId);

    l_2<Boolean> checkArtistFavorite(long styleId);

    boolean hasMorePages(int page);

    l_2<List<SubscriptionInfo>> getSalonGalleryPage(PromoGalleryState state);
}
