package app.gallery.salon;

import com.daltavik.core.data.network.responses.SalonGalleryResponse;

import app.booking.model.BookingSession;
import app.booking.model.NamedContact;
import app.booking.model.ServiceGroup;

import f.a.l_2;

import java.util.List;

/**
 * Gallery categories, artist gallery lookups, and the list of artists whose galleries can be
 * shown.
 */
public interface SalonGalleryRepository {

    l_2<List<NamedContact>> getGalleryCategories();

    l_2<SalonGalleryResponse> getArtistGalleryByName(BookingSession session, String artistName);

    l_2<SalonGalleryResponse> getArtistGallery(BookingSession session);

    l_2<List<ServiceGroup>> getSalonArtists();
}
