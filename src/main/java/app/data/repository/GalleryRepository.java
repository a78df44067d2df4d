/*
 * Declares gallery operations as Observables: profile completion, paged salon and artist
 * galleries, adding, editing and deleting items, a user profile by id, and the uploaded-item
 * count.
 */
package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.SalonGalleryResponse;
import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.gallery.SalonGalleryData;
import com.daltavik.core.entities.gallery.UploadGalleryItems;
import com.daltavik.core.entities.profile.UserProfile;

import app.booking.model.BookingSession;

import io.reactivex.Observable;

import java.util.List;

public interface GalleryRepository {

    Observable<ProfileCompletion> getProfileCompletion();

    Observable<SalonGalleryResponse> editGalleryItem(BookingSession bookingSession);

    Observable<List<SalonGalleryData>> getSalonGallery(int pageNumber, int pageSize);

    Observable<EmptyResponse> deleteGalleryItem(long itemId);

    Observable<List<SalonGalleryData>> getArtistGallery(long artistId, int pageNumber, int pageSize);

    Observable<UserProfile> getUserProfile(long userId);

    /**
     * Add and edit take a whole BookingSession; GalleryRepositoryImpl reads the item's fields from
     * it and, when adding, writes uploaded image ids back into it.
     */
    Observable<SalonGalleryResponse> addGalleryItem(BookingSession bookingSession);

    Observable<UploadGalleryItems> getUploadedGalleryItemsCount();

}
