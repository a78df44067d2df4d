/*
 * Calls the artist gallery screen makes on its presenter: loading the artist and first style page,
 * paging through further styles, toggling favorites and starting a booking.
 */
package app.promo.artist;

import com.daltavik.core.base.DaltavikPresentationContract;

public interface ArtistGalleryPresenter extends DaltavikPresentationContract.DaltavikPresenter<ArtistGalleryView> {
    void loadArtist(String artistUrl);
    void selectSalon(long itemId, int position);
    void loadNextPage(int page);
    /**
     * The implementation passes totalItemsCount through to the view's showGalleryPage as its
     * position argument.
     */
    void reloadGalleryPage(int page, int totalItemsCount);
    void toggleFavorite(boolean isFavorite, long id, int position);
    void loadGalleryPage(int page, long itemId);
    void onBookClicked();
}
