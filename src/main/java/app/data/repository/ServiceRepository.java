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

import f.a.l_2;

import java.util.List;

public interface ServiceRepository {

    /**
     * In ServiceRemoteRepository, these two return values held in the session, with no network
     * call.
     */
    l_2<UserProfile> getCurrentUser();


    l_2<ProfessionalProfile> getProfessionalProfile();


    l_2<List<PureService>> getPureServices();


    l_2<List<ArtistService>> getArtistServices(long professionalId);


    l_2<ServiceTreeResponse> getServiceTree();


    l_2<List<ServiceCategory>> getServiceCategories();


    l_2<List<SalonService>> getSalonServices(long salonId);


    /**
     * The arguments here are price, duration, processing. The implementation reorders them for the
     * API call.
     */
    l_2<SalonService> addSalonService(long serviceId, int price, int duration, int processing);


    l_2<DurationProcessing> getDurationProcessing();


    l_2<EmptyResponse> deleteSalonService(long salonServiceId);


    l_2<SalonService> updateSalonService(long salonServiceId, int price, int duration, int processing);


    l_2<EmptyResponse> sendMissingService(long categoryId, String name);
}
