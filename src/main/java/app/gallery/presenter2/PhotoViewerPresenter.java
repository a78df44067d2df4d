/*
 * Operations the photo viewer asks of its presenter: loading the first page and later pages,
 * favorite changes, deletion with confirmation, editing and opening an item's detail.
 */
package app.gallery.presenter2;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.gallery.PhotoViewerItem;

public interface PhotoViewerPresenter extends DaltavikPresentationContract.DaltavikPresenter {

    void loadItems();

    void updateFavorite(boolean isFavorite, long itemId, int position);

    void deleteItem(PhotoViewerItem photoItem, boolean isLastImage);

    void requestDelete();

    boolean hasRemovedFavorites();

    int findItemPosition(int itemId);

    void loadMoreItems(int position);

    void editItem(PhotoViewerItem projectsItemModel);

    void onItemDetailRequested(PhotoViewerItem model);

    void loadStartPage(int position);
}
