/*
 * Callbacks the artist gallery presenter drives: the header, loading and progress indicators,
 * filling the gallery (show, append, append at an item, replace a page), the empty, error and
 * offline states, booking navigation and favorite updates.
 */
package app.promo.artist;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.booking.SubscriptionInfo;

import java.util.List;

public interface ArtistGalleryView extends DaltavikPresentationContract.DaltavikView {

    void showArtistHeader(String fullname, String imageUrl);

    void showMissingNameError();
    void showLoading();

    void showNoNetwork();

    void showGallery(List<SubscriptionInfo> data);

    void appendGallery(List<SubscriptionInfo> items);

    void hideLoading();

    void hideProgress();

    void showEmptyState();

    void showContent();

    void showError();

    void openBookingConfirmation(long salonId, long artistId);

    void showBooking(long salonId, String salonName, long artistId, long itemId, int position);

    /**
     * position receives totalItemsCount from reloadGalleryPage.
     */
    void showGalleryPage(List<SubscriptionInfo> data, int position, int page);

    void appendGalleryPage(List<SubscriptionInfo> data, long id, int page);

    void markLastPage();

    void showPrivateArtistWarning();

    void showLoginRedirect();

    /**
     * isArtist carries the favorite state to display, as toggleFavorite passes it, not whether the
     * item is an artist.
     */
    void updateFavorite(boolean isArtist, int position);
}
