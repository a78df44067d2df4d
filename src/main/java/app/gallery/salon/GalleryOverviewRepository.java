package app.gallery.salon;

import com.daltavik.core.entities.gallery.UploadGalleryItems;

import app.booking.model.FilterOptions;
import app.booking.model.VariantGroup;

import f.a.l_2;

import java.util.List;

/**
 * Upload counts, the artist list, and paged artist photos for the gallery overview.
 */
public interface GalleryOverviewRepository {

    l_2<UploadGalleryItems> getUploadedGalleryItemsCount();

    l_2<VariantGroup> getArtists();

    boolean hasNextPage(int pageNumber);

    l_2<List<FilterOptions>> getArtistPhotos(int pageNumber, long artistId);
}
