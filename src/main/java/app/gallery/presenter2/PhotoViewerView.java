/*
 * Every method returns nothing, so the presenter drives the screen one way. The list methods take
 * PhotoViewerItem lists, and editGalleryItem takes a FilterOptions from the booking model.
 */
package app.gallery.presenter2;

import app.booking.model.FilterOptions;

import com.daltavik.core.base.DaltavikPresentationContract;
import com.daltavik.core.entities.gallery.PhotoViewerItem;

import java.util.List;

/**
 * Display contract for the photo viewer: loading, paging, confirmations and the screens it
 * opens.
 */
public interface PhotoViewerView extends DaltavikPresentationContract.DaltavikView {

    void showLoadingIndicator();

    void showNoInternet();

    void showErrorAndClose();

    void hideLoadingIndicator();

    void showItems(List<PhotoViewerItem> items);

    void finishLoadMore();

    void closeWithResult();

    void showScrollBar();

    void hideLoadingMore();

    void setFavoriteAt(boolean isFavorite, int position);

    void openLogin();

    void editGalleryItem(FilterOptions options);

    void confirmDelete();

    void appendItems(List<PhotoViewerItem> items);

    void hideScrollBar();

    void confirmDeleteLastImage();

    void startBooking(PhotoViewerItem model);

    void showLoadingMore();
}
