/*
 * Builds, for each artist of a salon, the services that artist offers, grouped under their parent
 * services, plus a leading entry that merges all of them. getSalonArtistServices loads the artists
 * first. It then zips the salon's services, those artists' services and all pure services, and
 * passes the four lists to buildArtistGroups. Every group starts with an option taken from
 * api.getPureService(). Each artist's group list starts with a combined group, and the leading
 * entry is named after api.getCurrentArtist().
 */
package app.salon.remote;

import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;

import app.data.repository.SalonRepository2;
import app.format.IdMapper;
import app.ui.mapper.ServiceWithImageFilter;
import app.ui.model.booking.ArtistServiceGroups;
import app.ui.model.booking.ServiceGroup;
import app.ui.model.booking.ServiceOption;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class NetworkArtistServicesSource implements ArtistServicesSource {

    public SalonRepository2 api;
    public IdMapper mapper;
    public ServiceWithImageFilter sorter;

    public NetworkArtistServicesSource(SalonRepository2 api) {
        this.api = api;
        this.mapper = new IdMapper();
        this.sorter = new ServiceWithImageFilter();
    }

    /**
     * With delayErrors set to false, the first error stops the stream. Unbounded concurrency lets
     * every emitted artist list start its own zip at once.
     */
    @Override
    public Observable<List<ArtistServiceGroups>> getSalonArtistServices(long salonId) {
        // load the salon's artists first, then their services together with the salon's services
        return api.getSalonArtists(salonId)
                .flatMap(salonArtists -> Observable.zip(
                        api.getSalonServices(salonId),
                        api.getArtistsServices(mapper.toIds(salonArtists)),
                        api.getAllPureServices(),
                        (salonServices, artistServices, pureServices) -> buildArtistGroups(salonArtists, salonServices, artistServices, pureServices)
                ), false, Integer.MAX_VALUE);
    }

    /**
     * Long.compareTo avoids the overflow that subtracting ids could hit. Ids 3 and 7 give a
     * negative result, so lower ids sort first.
     */
    public static int compareServicesById(ServiceOption lhs, ServiceOption rhs) {
        return Long.valueOf(lhs.id).compareTo(rhs.id);
    }

    public static int compareGroupsById(ServiceGroup lhs, ServiceGroup rhs) {
        return Long.valueOf(lhs.id).compareTo(rhs.id);
    }

    public List<ArtistServiceGroups> buildArtistGroups(List<SalonArtist> artists, List<SalonService> salonServices,
                                     List<ArtistService> artistServices, List<PureService> pureServices)
            throws Exception {
        List<ArtistServiceGroups> artGroups = new ArrayList<>();
        for (SalonArtist artist : artists) {
            // Entries flagged as the salon itself get no groups of their own.
            if (artist.isSalon()) continue;
            long artistId = artist.getId();
            List<ServiceGroup> availableGroups = new ArrayList<>();
            // Parents come from the filtered list, which is recomputed for each artist, while
            // children below are matched against the full pureServices list.
            List<PureService> sortedPureServices = sorter.filter(pureServices);
            for (PureService parent : sortedPureServices) {
                long parentId = parent.getId();
                List<ServiceOption> availableServices = new ArrayList<>();
                availableServices.add(new ServiceOption(api.getPureService().getId(), api.getPureService().getServiceName()));
                for (PureService pure : pureServices) {
                    for (SalonService salon : salonServices) {
                        for (ArtistService artistService : artistServices) {
                            // A child is added when it belongs to this parent, the salon offers it
                            // and this artist offers it, once for each matching salon-service and
                            // artist-service pair. For example, parent 5 with children 11 and 12,
                            // a salon offering both and an artist offering only 11 gives the
                            // options [leading, 11].
                            if (parentId !=pure.getParentId()) continue;
                            if (pure.getId() != salon.getServiceId()) continue;
                            if (artistId != artistService.getUserId()) continue;
                            if (salon.getServiceId() == artistService.getServiceId()) {
                                availableServices.add(new ServiceOption(pure.getId(), pure.getServiceName()));
                            }
                        }
                    }
                }
                // the first option is always present, so a group needs at least one more
                if (availableServices.size() > 1) {
                    ServiceGroup group = new ServiceGroup(
                            parent.getId(), parent.getServiceName(), availableServices
                    );
                    availableGroups.add(group);
                }
            }
            // The artist's options from all groups are merged in a HashSet, so repeats collapse as
            // far as ServiceOption equality allows. They are then sorted by id and put first as a
            // combined group.
            HashSet<ServiceOption> totalSet = new HashSet<>();
            for (ServiceGroup group : availableGroups)
                totalSet.addAll(group.getOptions());
            ArrayList<ServiceOption> totalList = new ArrayList<>(totalSet);
            Collections.sort(totalList, NetworkArtistServicesSource::compareServicesById);
            availableGroups.add(0, new ServiceGroup(
                    api.getPureService().getId(),
                    api.getPureService().getServiceName(),
                    totalList));
            artGroups.add(new ArtistServiceGroups(artist.getId(), artist.getFullname(), availableGroups));
        }
        // Groups from every artist are merged and sorted by id in the same way. They become the
        // services of a leading entry for api.getCurrentArtist().
        HashSet<ServiceGroup> totalSet = new HashSet<>();
        for (ArtistServiceGroups group : artGroups)
            totalSet.addAll(group.getServices());
        ArrayList<ServiceGroup> totalList = new ArrayList<>(totalSet);
        Collections.sort(totalList, NetworkArtistServicesSource::compareGroupsById);
        artGroups.add(0, new ArtistServiceGroups(
                api.getCurrentArtist().getId(),
                api.getCurrentArtist().getFullname(),
                totalList));
        // the leading group of the leading entry lists every service the salon offers
        List<ServiceOption> totalOptions= new ArrayList<>();
        // Salon services are listed in pureServices order, once for each matching salon entry, and
        // the leading option is then put in front.
        for (PureService pure : pureServices)
            for (SalonService salon : salonServices)
                if (salon.getServiceId() == pure.getId())
                    totalOptions.add(new ServiceOption(pure.getId(), pure.getServiceName()));
        totalOptions.add(0, new ServiceOption(
                api.getPureService().getId(),
                api.getPureService().getServiceName())
        );
        ServiceGroup group = new ServiceGroup(
                api.getPureService().getId(),
                api.getPureService().getServiceName(),
                totalOptions
        );
        // Replaces whichever group sorts first by id with the full salon list. With no artist
        // groups the list is empty, and the full salon list is added as its only group.
        List<ServiceGroup> leadingGroups = artGroups.get(0).getServices();
        if (leadingGroups.isEmpty())
            leadingGroups.add(group);
        else
            leadingGroups.set(0, group);
        return artGroups;
    }
}
