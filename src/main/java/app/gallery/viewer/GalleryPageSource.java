/*
 * Paged source of photo viewer items: it loads the first page and each next page asynchronously,
 * decides from a size whether paging is over, and adds or removes a favorite.
 */
package app.gallery.viewer;

import com.daltavik.core.entities.gallery.PhotoViewerItem;

import io.reactivex.Observable;

import java.util.List;

public interface GalleryPageSource {

    Observable<List<PhotoViewerItem>> loadFirstPage();

    Observable<Boolean> removeFavorite(long entityId);

    Observable<List<PhotoViewerItem>> loadNextPage(int itemsCount);

    boolean isLastPage(int currentSize);

    Observable<Boolean> addFavorite(long entityId);
}
