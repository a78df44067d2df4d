/*
 * Contract for service data. It covers the session user and professional profile, the catalogue of
 * pure and artist services, and the service tree and its categories. It also covers the duration
 * and processing options and a salon's own services, which can be listed, added, updated and
 * deleted. A caller can also report a service missing from a category by name. Every result is an
 * Observable.
 */
package app.data.repository;

import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.ServiceTreeResponse;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;
import com.daltavik.core.entities.service.ServiceCategory;
import com.daltavik.core.entities.time.DurationProcessing;

import io.reactivex.Observable;

import java.util.List;

public interface ServiceRepository {

    Observable<UserProfile> getCurrentUser();


    Observable<ProfessionalProfile> getProfessionalProfile();


    Observable<List<PureService>> getPureServices();


    Observable<List<ArtistService>> getArtistServices(long professionalId);


    Observable<ServiceTreeResponse> getServiceTree();


    Observable<List<ServiceCategory>> getServiceCategories();


    Observable<List<SalonService>> getSalonServices(long salonId);


    Observable<SalonService> addSalonService(long serviceId, int price, int duration, int processing);


    Observable<DurationProcessing> getDurationProcessing();


    Observable<EmptyResponse> deleteSalonService(long salonServiceId);


    Observable<SalonService> updateSalonService(long salonServiceId, int price, int duration, int processing);


    Observable<EmptyResponse> sendMissingService(long categoryId, String name);
}
