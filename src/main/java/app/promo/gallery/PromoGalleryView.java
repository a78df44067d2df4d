/*
 * Callbacks the presenter uses to drive the gallery: progress and error display, full replacement,
 * appending and prepending item pages with scrolling to an item, favourite updates, footer
 * removal, and starting or stopping the fake-book service.
 */
package app.promo.gallery;

import com.daltavik.core.base.DaltavikPresentationContract;

import app.ui.model.booking.SubscriptionInfo;

import java.util.List;

public interface PromoGalleryView extends DaltavikPresentationContract.DaltavikView {
    void showProgress();

    void hideProgress();

    void setItemsAndScroll(List<SubscriptionInfo> items, long itemId, int minOffset, int maxOffset);

    void setItemFavorite(boolean favorite, int position);

    void showNoInternetDialog();

    void showItems(List<SubscriptionInfo> items);

    void showErrorAndFinish();

    void addItemsAndScroll(List<SubscriptionInfo> items, long id, int offset);

    /**
     * The boolean is what the fragment names scroll: true routes the items through addItems
     * instead of inserting them at index 0.
     */
    void prependItems(List<SubscriptionInfo> items, long id, int offset, boolean append);

    void hideLoadMore();

    void setArtistId(long artistId);

    void startFakeBookService();

    void stopFakeBookService();

    void showMessage(CharSequence timeText, CharSequence infoText);

    void removeFooter();

    void onItemsLoaded(List<SubscriptionInfo> items);

    void appendItemsAndScroll(List<SubscriptionInfo> items, int position, int offset);
}
