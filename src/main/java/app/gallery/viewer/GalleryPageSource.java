package app.gallery.viewer;

import com.daltavik.core.entities.gallery.PhotoViewerItem;

import f.a.l_2;

import java.util.List;

/**
 * Paged list of viewer items plus favorite add and remove for one gallery mode.
 */
public interface GalleryPageSource {

    l_2<List<PhotoViewerItem>> loadFirstPage();

    l_2<Boolean> addFavorite(long entityId);

    l_2<List<PhotoViewerItem>> loadNextPage(int itemsCount);

    boolean canLoadMore(int currentSize);

    l_2<Boolean> removeFavorite(long entityId);
}
