/*
 * Contract that ClientHomeFragment drives: lifecycle calls, the initial filter and refreshes,
 * scroll-driven page loads, item taps and like toggles, and photo viewer results that either
 * change the loaded page or close the viewer.
 */
package app.gallery.presenter;

import app.ui.model.booking.ListItem;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.SearchFilter;

public interface GalleryPresenter extends DaltavikPresentationContract.DaltavikPresenter<GalleryView> {

    void pause();

    void onViewerClosed(int itemsOffset, int itemPosition);

    void onItemCheckChanged(boolean isChecked, int position, ListItem item);

    void onLoadMore(int page);

    void resume();

    /**
     * forward is true when itemsOffset is one past the loaded range and false when it is one
     * before it, as ClientHomeFragment.onActivityResult passes it.
     */
    void onItemPageChanged(int itemsOffset, long itemId, boolean forward);

    void applyFilter(SearchFilter searchFilter);

    void refresh();

    void onItemUpdated(int itemsOffset, long itemId);

    void onItemClicked(long itemId, int position, ListItem item);
}
