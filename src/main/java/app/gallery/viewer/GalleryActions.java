package app.gallery.viewer;

import com.daltavik.core.entities.gallery.PhotoViewerItem;
import com.daltavik.core.entities.gallery.UploadGalleryItems;

import app.booking.model.FilterOptions;

import io.reactivex.Observable;

/**
 * Adds upload support on top of paging: the uploaded items, an upload request built from one
 * item, and deleting an item.
 */
public interface GalleryActions extends GalleryPageSource {

    Observable<UploadGalleryItems> getUploadedGalleryItems();

    Observable<FilterOptions> buildUploadRequest(PhotoViewerItem photoViewerItem);

    Observable<Boolean> deleteGalleryItem(long itemId);

}
