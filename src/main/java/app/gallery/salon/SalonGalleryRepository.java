/*
 * Declares salon gallery access: brand categories, two calls that send a booking session and
 * return a gallery response, and the salon's artists grouped into service categories.
 */
package app.gallery.salon;

import com.daltavik.core.data.network.responses.SalonGalleryResponse;

import app.booking.model.BookingSession;
import app.booking.model.NamedContact;
import app.booking.model.ServiceGroup;

import io.reactivex.Observable;

import java.util.List;

public interface SalonGalleryRepository {

    Observable<List<NamedContact>> getGalleryCategories();

    Observable<SalonGalleryResponse> getArtistGalleryByName(BookingSession session, String artistName);

    Observable<SalonGalleryResponse> getArtistGallery(BookingSession session);

    Observable<List<ServiceGroup>> getSalonArtists();
}
