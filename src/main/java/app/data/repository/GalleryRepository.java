package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.SalonGalleryResponse;
import com.daltavik.core.entities.ProfileCompletion;
import com.daltavik.core.entities.gallery.SalonGalleryData;
import com.daltavik.core.entities.gallery.UploadGalleryItems;
import com.daltavik.core.entities.profile.UserProfile;

import app.booking.model.BookingSession;

import f.a.l_2;

import java.util.List;

/**
 * addGalleryItem and editGalleryItem read their ids from the BookingSession. addGalleryItem also
 * writes the uploaded image ids back into that session.
 */
public interface GalleryRepository {

    l_2<ProfileCompletion> getProfileCompletion();

    l_2<SalonGalleryResponse> editGalleryItem(BookingSession bookingSession);

    l_2<List<SalonGalleryData>> getSalonGallery(int pageNumber, int pageSize);

    l_2<EmptyResponse> deleteGalleryItem(long itemId);

    l_2<List<SalonGalleryData>> getArtistGallery(long artistId, int pageNumber, int pageSize);

    l_2<UserProfile> getUserProfile(long userId);

    l_2<SalonGalleryResponse> addGalleryItem(BookingSession bookingSession);

    l_2<UploadGalleryItems> getUploadedGalleryItemsCount();

}
