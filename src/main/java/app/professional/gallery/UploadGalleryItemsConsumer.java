/*
 * A shared, stateless Rx consumer for the uploaded-items count. accept casts the value to
 * UploadGalleryItems and takes no other action.
 */
package app.professional.gallery;

import com.daltavik.core.entities.gallery.UploadGalleryItems;

import io.reactivex.functions.Consumer;

public final class UploadGalleryItemsConsumer implements Consumer {
    public static final UploadGalleryItemsConsumer INSTANCE = new UploadGalleryItemsConsumer();

    private UploadGalleryItemsConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        UploadGalleryItems uploadGalleryItems = (UploadGalleryItems) obj;
    }
}
