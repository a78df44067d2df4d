package app.gallery.presenter2;

import app.booking.model.FilterOptions;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.gallery.PhotoViewerItem;

import java.util.List;

/**
 * Display contract for the photo viewer. Loading, empty and error states each have separate show
 * and hide calls.
 */
public interface PhotoViewerView extends DaltavikPresentationContract.DaltavikView {

    void showLoadingIndicator();

    void hideLoadingIndicator();

    void showLoadingMore();

    void hideLoadingMore();

    void showItems(List<PhotoViewerItem> items);

    void showEmptyState();

    void hideEmptyState();

    void showError();

    void showRetry();

    void setFavoriteAt(boolean isFavorite, int position);

    void refreshItems();

    void showFilter(FilterOptions options);

    void closeFilter();

    void appendItems(List<PhotoViewerItem> items);

    void showNoItems();

    void showSearchBar();

    void showItemDetail(PhotoViewerItem model);

    void showConnectionError();
}
