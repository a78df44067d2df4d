package app.salon.remote;

import app.ui.model.booking.ServiceCategory2;

import io.reactivex.Observable;

import java.util.List;

/**
 * Services grouped per salon artist for the booking models.
 */
public interface ArtistServicesSource {

    Observable<List<ServiceCategory2>> getSalonArtistServices(long salonId);
}
