package app.gallery.viewer;

import com.daltavik.core.entities.gallery.PhotoViewerItem;
import com.daltavik.core.entities.gallery.UploadGalleryItems;

import app.booking.model.FilterOptions;

import f.a.l_2;

/**
 * Adds upload support on top of paging: the uploaded items and an upload request built from one
 * item.
 */
public interface GalleryActions extends GalleryPageSource {

    l_2<UploadGalleryItems> getUploadedGalleryItems();

    l_2<FilterOptions> buildUploadRequest(PhotoViewerItem photoViewerItem);

    l_2<Boolean> hasFavoriteItem(long itemId);

}
