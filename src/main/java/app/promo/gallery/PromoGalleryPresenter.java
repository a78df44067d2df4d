/*
 * Actions the gallery fragment invokes on its presenter: the first load, paging from the scroll
 * listener, viewer results, favourite toggles, and pause and resume forwarded from its lifecycle.
 */
package app.promo.gallery;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface PromoGalleryPresenter extends DaltavikPresentationContract.DaltavikPresenter {
    void loadPhotos(long salonId, long artistId);

    void onItemUpdated(int position, long itemId);

    void onPhotoViewerCanceled(int offset, int itemPosition);

    void onFavoriteToggled(boolean active, long id, int position);

    void onLoadMore(int minPosition);

    void loadAdjacentPage(final int position, final long itemId, boolean isRight);

    void onPause();

    void onResume();
}
