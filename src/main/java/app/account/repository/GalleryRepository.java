package app.account.repository;

import com.daltavik.core.entities.GallerySearchFilter;

import app.ui.model.booking.ListItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * The home gallery's pages and the like state of its items (GalleryPresenter implements it).
 */
public interface GalleryRepository {

    Observable<List<ListItem>> getGalleryPage(GallerySearchFilter filter);

    boolean isLastPage(int itemCount);

    Observable<Boolean> unlikeGalleryItem(long galleryItemId);

    Observable<Boolean> unlikeArtist(long artistId);

    Observable<Boolean> likeGalleryItem(long galleryItemId);

    Observable<Boolean> likeArtist(long id);
}
