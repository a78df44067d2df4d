package app.profile.service;

import androidx.core.util.Pair;

import com.daltavik.core.data.network.responses.ServiceTreeResponse;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;
import com.daltavik.core.entities.service.Service;
import com.daltavik.core.entities.service.ServiceCategory;
import com.daltavik.core.utils.DateTimeUtils;

import app.ui.mapper.RootServiceFilter;
import app.data.repository.ServiceRepository;
import app.booking.model.TimedLabel;
import app.booking.model.ServiceSlot;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ServiceTreeRepository implements ServiceTreeSource {

    public ServiceRepository api;
    public RootServiceFilter mapper;

    public ServiceTreeRepository(ServiceRepository api) {
        this.api = api;
        mapper = new RootServiceFilter();
    }

    /**
     * Load the salon services list and the entire service tree
     * and count the salon's services in each category.
     */
    @Override
    public Observable<List<TimedLabel>> loadServiceTree() {
        // The salon id comes from the professional profile, not from the current user.
        return this.api.getProfessionalProfile()
                .flatMap(profile -> Observable
                        .zip(this.api.getSalonServices(profile.getSalonId()),
                                this.api.getServiceTree(),
                                this::countServices), false, Integer.MAX_VALUE);
    }

    /**
     * Request all artist services and all pure services and map,
     * then attach the salon's prices.
     */
    @Override
    public Observable<List<ServiceSlot>> loadServiceList() {
        // Three stages: build entries from the artist's and pure services, pair them with the
        // professional profile, then fill missing prices from the salon's services.
        return this.api.getCurrentUser()
                .flatMap(prof -> Observable.zip(
                        this.api.getArtistServices(prof.getId()),
                        this.api.getPureServices(),
                        this::buildServiceEntries), false, Integer.MAX_VALUE)
                .flatMap(pureServices -> Observable.zip(
                        this.api.getProfessionalProfile(),
                        Observable.just(pureServices),
                        Pair::new
                ), false, Integer.MAX_VALUE)
                .flatMap(this::attachPrices, false, Integer.MAX_VALUE);
    }

    /**
     * For each root service, collect the artist's services below it,
     * sorted by their number.
     * @param serviceSelection services of the artist
     * @param hierarchical all pure services
     * @return list of ServiceSlot
     */
    public final List<ServiceSlot> buildServiceEntries(List<ArtistService> serviceSelection, List<PureService> hierarchical) {
        // Roots keep the order the filter returns; only direct children of a root are listed, not
        // deeper descendants.
        List<ServiceSlot> services = new ArrayList<>();
        // With each root service create a 'category' group
        List<PureService> rootServiceSelection = mapper.mapList(hierarchical);
        for (PureService root : rootServiceSelection) {
            List<ServiceSlot> category = new ArrayList<>();
            // Associate each service entry in this category
            for (ArtistService slot : serviceSelection) {
                // Build list of services for each root service:
                for (PureService leaf : hierarchical) {
                    boolean hasParent = leaf.getParentId() == root.getId();
                    boolean matchesId = slot.getServiceId() == leaf.getId();
                    if (hasParent && matchesId) {
                        // Fields are reused: startMillis holds the service id, endMillis the root
                        // id, booked the artist's price. applyPrices matches on startMillis.
                        ServiceSlot entry = new ServiceSlot();
                        entry.startMillis = leaf.getId();
                        entry.label = leaf.getServiceName();
                        entry.endMillis = root.getId();
                        entry.location = root.getServiceName();
                        entry.booked = slot.getPrice();
                        // Locale.ENGLISH keeps ASCII digits on any device; a price of 45 gives
                        // "$45".
                        entry.notes = String.format(Locale.ENGLISH, "$%d", slot.getPrice());
                        entry.color = DateTimeUtils.getFormattedTime(leaf.getProcessingValue());
                        entry.sortOrder = leaf.getNumber();
                        category.add(entry);
                    }
                }
            }
            // Category ascending order:
            Collections.sort(category, ServiceTreeRepository::compareByNumber);
            services.addAll(category);
        }
        return services;
    }

    /**
     * Create an entry for every category, counting the services
     * of the category that the salon offers
     * @param serviceList services of the salon
     * @param categories all
     */
    public final List<TimedLabel> countServices(List<SalonService> serviceList, ServiceTreeResponse categories) {
        List<TimedLabel> services = new ArrayList<>();
        for (ServiceCategory cat : categories.getServiceCategories()) {
            // Create a category header
            TimedLabel entry = new TimedLabel(cat.getCategoryID(), cat.getCategoryName());
            // Count the services that belong to this categoryID
            // and are offered by the salon
            for (Service serv : cat.getServices()) {
                // The break counts each category service once, even if the salon lists it twice.
                // Example: services 1, 2, 3 against salon 2, 3, 3 adds 2 to order. Categories with
                // no offered service still get an entry.
                for (SalonService salonService : serviceList) {
                    if (serv.getServiceID() == salonService.getServiceId()) {
                        entry.index += 1;
                        break;
                    }
                }
            }
            services.add(entry);
        }
        return services;
    }

    /**
     * Load the salon's services and fill in the prices
     * that the ServiceSlot entries are still missing.
     */
    public ObservableSource attachPrices(Pair<ProfessionalProfile, List<ServiceSlot>> pair) throws Exception {
        final long salonId = pair.first.getSalonId();
        List<ServiceSlot> pureServices = pair.second;
        return this.api.getSalonServices(salonId).map(new ServiceMerger(pureServices));
    }

    public static List applyPrices(List serviceSlot, List<SalonService> salonServices) throws Exception {
        for (SalonService serv : salonServices) {
            for (ServiceSlot pure : (List<ServiceSlot>) serviceSlot) {
                boolean matchId = serv.getServiceId() == pure.startMillis;
                // Only entries still at 0 are filled, so the artist's own price wins; the first
                // matching salon service sets it unless its price is also 0.
                if (matchId && pure.booked == 0) {
                    pure.booked = serv.getPrice();
                    pure.notes = String.format(Locale.ENGLISH, "$%d", serv.getPrice());
                }
            }
        }
        return serviceSlot;
    }

    public static int compareByNumber(ServiceSlot serviceSlot, ServiceSlot t1) {
        // Integer.compare avoids the overflow a subtraction could hit with large values.
        return Integer.compare(serviceSlot.sortOrder, t1.sortOrder);
    }
}
