/*
 * Requests the presenter handles: first-page load, page load by number, and favorite toggle by
 * item id.
 */
package app.salon.promoartist;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface PromoArtistsPresenter extends DaltavikPresentationContract.DaltavikPresenter {

    void loadPromoArtists(long salonId);

    void toggleFavorite(boolean checked, long id, int adapterPosition);

    void loadMore(long salonId, int pageNumber);
}
