/*
 * Declares how a salon's artists and their grouped services are loaded as one list.
 */
package app.salon.remote;

import app.ui.model.booking.ArtistServiceGroups;

import io.reactivex.Observable;

import java.util.List;

public interface ArtistServicesSource {

    Observable<List<ArtistServiceGroups>> getSalonArtistServices(long salonId);
}
