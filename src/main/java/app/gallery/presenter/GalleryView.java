/*
 * Screen callbacks a GalleryPresenter makes, implemented by ClientHomeFragment. They replace or
 * extend the grid's items, with variants that also move the paging offsets and scroll to an item,
 * and open the photo viewer in three variants. They also toggle the loading, empty, error and
 * no-network states, set the filter text and like flags, and start or stop the book-info service.
 */
package app.gallery.presenter;

import app.ui.model.booking.ListItem;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.GallerySearchFilter;

import java.util.List;

public interface GalleryView extends DaltavikPresentationContract.DaltavikView {

    void startFakeBookService();

    void openPhotoViewer(GallerySearchFilter galleryFilter,
                         long min,
                         int offset);

    void showItems(List<ListItem> items);

    void appendItems(List<ListItem> items);

    void showItemsAndScroll(List<ListItem> items, long itemId, int itemsOffset, boolean append);

    void openPhotoViewerVariantI(GallerySearchFilter galleryFilter,
                                 long min,
                                 int offset);

    void showNoResults();

    void hideNoResults();

    /**
     * Moves the single paging offset, unlike showItemsWithRange, which sets both range bounds.
     */
    void showItemsAtOffset(List<ListItem> items, long itemId, int itemsOffset);

    void showNoInternet();

    void showLoading();

    void showFakeBookInfo(CharSequence title, CharSequence subtitle);

    void hideLoading();

    void showError();

    void setLoginVisible(boolean isVisible);

    void stopFakeBookService();

    void showItemsWithRange(List<ListItem> items, long itemId, int minOffset, int maxOffset);

    void finishLoadMore();

    void setFilterText(String text);

    void openPhotoViewerVariantII(GallerySearchFilter galleryFilter,
                                  long min,
                                  int offset);

    /**
     * Scrolls to a plain adapter position; the other scrolling variants look the position up from
     * an item id.
     */
    void showItemsAtPosition(List<ListItem> items, int position, int offset);

    /**
     * position excludes full-width rows, and the implementation shifts it to an adapter index
     * before calling updateItemSelected.
     */
    void setItemSelectedAt(boolean isChecked, int position);

    /**
     * position here is already an adapter index.
     */
    void updateItemSelected(boolean isChecked, int position);
}
