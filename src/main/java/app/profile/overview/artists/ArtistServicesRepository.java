/*
 * Declares per-artist service operations: adding, updating and removing a single service slot, and
 * loading the slots of a given artist within one parent service.
 */
package app.profile.overview.artists;

import app.booking.model.ServiceSlot;

import io.reactivex.Observable;

import java.util.List;

public interface ArtistServicesRepository {
    Observable<ServiceSlot> addArtistService(ServiceSlot data);

    Observable<Boolean> updateArtistService(ServiceSlot item);

    Observable<List<ServiceSlot>> loadArtistServices(long id, long serviceId);

    Observable<Boolean> removeArtistService(ServiceSlot item);
}
