/*
 * Manages one artist, identified by a mutable id, and combines artist info with the salon's
 * service catalogue. Service sections are built by grouping pure services under their parent
 * section and pricing them from matching salon services. reloadArtistDetails zips four requests
 * covering the artist, its services and both catalogues, while loadArtistDetails zips only the two
 * catalogues. updateArtist stores the id returned by the server before reloading, so later calls
 * target that artist. A non-empty role on a server result is treated as an error message.
 */
package app.profile.overview.artists;

import android.text.TextUtils;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.entities.artist.Artist;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;
import com.daltavik.core.entities.service.Service;

import app.mapper.ArtistMapper;
import app.mapper.ServiceMapper;
import app.data.repository.ArtistRepository;
import app.booking.model.ArtistAssignment;
import app.booking.model.ArtistData;
import app.booking.model.Section;
import app.booking.model.ServiceSlot;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ArtistManager implements ArtistManagementSource {

    public ArtistRepository artistApi;
    /**
     * Set by the constructor and by resolveArtistDetails; the save, remove, invite and reload
     * calls all read it when they are called.
     */
    public long artistId;
    public ArtistMapper artistMapper;
    public ServiceMapper serviceMapper;
    public Scheduler scheduler;

    public ArtistManager(long artistId, ArtistRepository api, Scheduler scheduler) {
        this.artistId = artistId;
        this.artistApi = api;
        this.scheduler = scheduler;
        this.artistMapper = new ArtistMapper();
        this.serviceMapper = new ServiceMapper();
    }

    @Override
    public Observable<ArtistData> updateArtist(ArtistData artist) {
        // flatMap switches, once the update answers, either to a full reload or to a single error
        // result.
        return artistApi.updateArtistInfo(artist).flatMap(this::resolveArtistDetails);
    }

    @Override
    public Observable<ArtistData> saveArtist(ArtistData data) {
        // Unlike updateArtist, no reload follows; the result keeps the sections of the data passed
        // in.
        return artistApi.updateArtistInfoForUser(data, artistId).map(res -> mapArtistResult(data, res));
    }

    @Override
    public Observable<EmptyResponse> removeArtist() {
        return artistApi.removeArtist(artistId);
    }

    @Override
    public Observable<EmptyResponse> sendArtistInvitation() {
        return artistApi.sendArtistInvitation(artistId);
    }

    @Override
    public Observable<ArtistData> loadArtistDetails() {
        return Observable.zip(
                artistApi.getSalonServices(),
                artistApi.getPureServices(),
                this::buildGroupedDetails
        ).subscribeOn(scheduler);
    }

    @Override
    public Observable<ArtistData> reloadArtistDetails() {
        return Observable.zip(
                artistApi.getArtist2(artistId),
                artistApi.getArtistsServices(String.valueOf(artistId)),
                artistApi.getSalonServices(),
                artistApi.getPureServices(),
                this::buildArtistDetails
        ).subscribeOn(scheduler);
    }

    public final List<Section> groupServices(List<SalonService> salonServices, List<PureService> pureServices) {
        // The cast requires mapList to return an ArrayList; otherwise it throws
        // ClassCastException.
        ArrayList<Section> sections = (ArrayList<Section>) serviceMapper.mapList(pureServices);

        for (Section section : sections) {
            for (PureService ps : pureServices) {
                for (SalonService sss : salonServices) {

                    // Example: section id 5, pure service id 12 with parent 5, and a salon service
                    // for id 12 priced 40 give a slot with startMillis 12, capacity 40 and notes
                    // "$40". Each further salon service matching id 12 adds another slot.
                    if (section.id == ps.getParentId() && ps.getId() == sss.getServiceId()) {
                        ServiceSlot slot = new ServiceSlot();
                        slot.startMillis = ps.getId();
                        slot.label = ps.getServiceName();
                        slot.capacity = sss.getPrice();
                        slot.notes = String.format(Locale.ENGLISH, "$%d", sss.getPrice());

                        // Items start out null, so the list is created on the first match.
                        if (section.items == null) {
                            section.items = new ArrayList<>();
                        }
                        section.items.add(slot);
                    }
                }
            }
        }

        // Only sections that received at least one service are kept
        ArrayList<Section> filtered = new ArrayList<>();
        for (Section section : sections) {
            List<ServiceSlot> slots = section.items;
            // A null list counts as empty, so its section is dropped.
            if (slots == null) {
                slots = new ArrayList<>();
            }
            if (!slots.isEmpty()) {
                filtered.add(section);
            }
        }
        return filtered;
    }

    public ObservableSource<ArtistData> resolveArtistDetails(ArtistAssignment data) throws Exception {
        // A non-empty role means the update failed; its text becomes the error message of an
        // otherwise empty result.
        if (!TextUtils.isEmpty(data.role)) {
            ArtistData artistData = new ArtistData();
            artistData.errorMessage = data.role;
            return Observable.just(artistData);
        } else {
            // The id must be stored before reloading, because reloadArtistDetails reads it when it
            // builds its requests.
            artistId = data.artist.getArtistID();
            return reloadArtistDetails();
        }
    }

    public ArtistData mapArtistResult(ArtistData data, ArtistAssignment res) throws Exception {
        if (!TextUtils.isEmpty(res.role)) {
            ArtistData artistData = new ArtistData();
            artistData.errorMessage = res.role;
            return artistData;
        } else {
            ArtistData artistData = artistMapper.map(res.artist);
            artistData.sections = data.sections;
            return artistData;
        }
    }

    public ArtistData buildArtistDetails(Artist artist, List artistServices, List salonServices, List pureServices) throws Exception {
        ArtistData artistData;

        // Without an artist, the result starts as a blank ArtistData.
        if (artist != null) {
            artistData = artistMapper.map(artist);
        }
        else {
            artistData = new ArtistData();
        }

        List<Section> items = groupServices(salonServices, pureServices);

        // Counts, per section, the services the artist offers
        for (Section section : items) {
            List<ServiceSlot> slots = section.items;
            if (slots == null) {
                slots = new ArrayList<>();
            }
            for (ServiceSlot slot : slots) {
                for (Object s : artist.getArtistServices()) {
                    Service as = (Service) s;

                    // Example: for a section with slots for services 12 and 13, where the artist
                    // offers 12, the index rises by one.
                    if (as.getServiceID() == slot.startMillis) {
                        section.index++;
                    }
                }
            }
        }

        artistData.sections = items;

        return artistData;
    }

    public ArtistData buildGroupedDetails(List salonServices, List pureServices) throws Exception {
        // No artist is involved, so the sections carry prices from the salon catalogue only.
        ArtistData artistData = new ArtistData();
        artistData.sections = groupServices(salonServices, pureServices);
        return artistData;
    }
}
