/*
 * Declares the salon gallery overview: the uploaded-item count, the artist list, paged artist
 * photos and a test that tells whether a photo page was the last one.
 */
package app.gallery.salon;

import com.daltavik.core.entities.gallery.UploadGalleryItems;

import app.booking.model.FilterOptions;
import app.booking.model.VariantGroup;

import io.reactivex.Observable;

import java.util.List;

public interface GalleryOverviewRepository {

    Observable<UploadGalleryItems> getUploadedGalleryItemsCount();

    Observable<VariantGroup> getArtists();

    boolean isLastPage(int pageItemCount);

    Observable<List<FilterOptions>> getArtistPhotos(int pageNumber, long artistId);
}
