/*
 * RxJava function that holds the slot sent to the server. When the created artist service comes
 * back, it copies that service's id into the slot's slotId and emits the same slot object.
 */
package app.profile.overview.artists;

import com.daltavik.core.entities.service.ArtistService;

import app.booking.model.ServiceSlot;

import io.reactivex.functions.Function;

public final class ArtistIdAssigner implements Function<ArtistService, ServiceSlot> {

    public final ServiceSlot serviceSlot;

    public ArtistIdAssigner(ServiceSlot serviceSlot) {
        this.serviceSlot = serviceSlot;
    }

    @Override
    public final ServiceSlot apply(ArtistService artistService) throws Exception {
        ServiceSlot serviceSlot = this.serviceSlot;
        ArtistServicesRepositoryImpl.assignArtistId(serviceSlot, artistService);
        return serviceSlot;
    }
}
