/*
 * Edits the services offered by one artist. loadArtistServices must run first, because it stores
 * the artist id that the add, update and remove calls need. Until then those calls return an empty
 * slot or false without contacting the server. Loading zips the artist, its service entries and
 * both catalogues, then builds slots for the pure services under the requested parent that the
 * salon prices, marking the ones the artist already offers.
 */
package app.profile.overview.artists;

import com.daltavik.core.entities.artist.Artist;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;
import com.daltavik.core.entities.service.Service;

import app.data.repository.ArtistRepository;
import app.booking.model.ServiceSlot;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ArtistServicesRepositoryImpl implements ArtistServicesRepository {
    public ArtistRepository artistApi;
    /**
     * Zero until loadArtistServices sets it; the three mutating calls treat zero as "no artist
     * loaded".
     */
    public long artistId;
    public Scheduler scheduler;

    public ArtistServicesRepositoryImpl(ArtistRepository api, Scheduler scheduler) {
        this.artistApi = api;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<ServiceSlot> addArtistService(ServiceSlot data) {
        if (artistId == 0) {
            return Observable.just(new ServiceSlot());
        } else {
            // Sends the service id held in startMillis together with the price in booked; the
            // response id is then written into the same slot as its slotId.
            return artistApi
                    .addArtistService(data.startMillis, artistId, data.booked)
                    .map(new ArtistIdAssigner(data));
        }
    }

    @Override
    public Observable<Boolean> updateArtistService(ServiceSlot item) {
        if (artistId == 0) {
            return Observable.just(false);
        } else {
            // slotId identifies the artist's existing entry; any non-null response counts as
            // success.
            return artistApi.updateArtistService(item.slotId, item.booked).map(res -> res != null);
        }
    }

    @Override
    public Observable<List<ServiceSlot>> loadArtistServices(long id, long serviceId) {
        // Assigned when this method is called, not when the returned stream is subscribed.
        artistId = id;
        return Observable.zip(
                artistApi.getArtist2(artistId),
                artistApi.getArtistsServices(String.valueOf(artistId)),
                artistApi.getSalonServices(),
                artistApi.getPureServices(),
                (artist, artistServices, salonServices, pureServices) -> buildServiceItems(
                        serviceId,
                        artist,
                        artistServices,
                        salonServices,
                        pureServices
                )
        ).subscribeOn(scheduler);
    }

    @Override
    public Observable<Boolean> removeArtistService(ServiceSlot item) {
        if (artistId == 0) {
            return Observable.just(false);
        } else {
            return artistApi
                    .deleteArtistService(item.slotId)
                    .map(res -> res != null);
        }
    }

    public static ServiceSlot assignArtistId(ServiceSlot data, ArtistService res) throws Exception {
        // Mutates and returns the slot passed in, so callers holding that slot see the new id.
        data.slotId = res.getId();

        return data;
    }

    public List<ServiceSlot> buildServiceItems(long serviceId, Artist artist, List artistServices, List salonServices, List pureServices) throws Exception {
        List<ServiceSlot> slots = new ArrayList<>();

        for (Object s : pureServices) {
            PureService ps = (PureService) s;
            for (Object ss : salonServices) {
                SalonService sss = (SalonService) ss;

                // Only pure services whose parent equals serviceId and that have a salon price
                // become slots. For example, with serviceId 5, pure service 12 under parent 5 with
                // a salon price of 40 yields a slot with notes "$40".
                if (serviceId == ps.getParentId() && ps.getId() == sss.getServiceId()) {
                    ServiceSlot serviceSlot = new ServiceSlot();
                    serviceSlot.startMillis = ps.getId();
                    serviceSlot.label = ps.getServiceName();
                    serviceSlot.capacity = sss.getPrice();
                    serviceSlot.notes = String.format(Locale.ENGLISH, "$%d", sss.getPrice());
                    slots.add(serviceSlot);
                }
            }
        }

        // Services the artist already offers take the artist's own id and price
        for (ServiceSlot slot : slots) {
            for (Service s : artist.getArtistServices()) {
                for (Object res : artistServices) {
                    ArtistService artistService = (ArtistService) res;

                    // A slot matches only when both the artist's own service list and the artist
                    // service entries name its service id.
                    if (s.getServiceID() == slot.startMillis && s.getServiceID() == artistService.getServiceId()) {
                        slot.slotId = artistService.getId();
                        slot.booked = artistService.getPrice();
                        // Example: an entry with id 99 and price 0 sets slotId to 99 and booked to
                        // 0, while notes fall back to the salon price and read "$40".
                        slot.notes = String.format(Locale.ENGLISH, "$%d", artistService.getPrice() != 0 ? artistService.getPrice() : slot.capacity);
                        slot.recurring = true;
                        slot.available = true;
                    }
                }
            }
        }

        return slots;
    }
}
