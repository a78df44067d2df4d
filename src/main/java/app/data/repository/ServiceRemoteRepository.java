package app.data.repository;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.DurationProcessingResponse;
import com.daltavik.core.data.network.responses.EmptyResponse;
import com.daltavik.core.data.network.responses.ServiceTreeResponse;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.entities.service.ArtistService;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;
import com.daltavik.core.entities.service.ServiceCategory;
import com.daltavik.core.entities.time.DurationProcessing;

import app.data.UserPreferences;

import f.a.l_2;
import f.a.q;

import java.util.List;

/**
 * Catalogue reads go through daltavikApi, while salon service changes and missing-service reports go
 * through securedApi.
 */
public class ServiceRemoteRepository implements ServiceRepository {

    public UserPreferences session;

    public SecuredDaltavikApi securedApi;
    public DaltavikApi daltavikApi;
    public q scheduler;


    public ServiceRemoteRepository(DaltavikApi daltavikApi, SecuredDaltavikApi securedApi, UserPreferences session, q scheduler) {
        this.daltavikApi = daltavikApi;
        this.securedApi = securedApi;
        this.session = session;
        this.scheduler = scheduler;
    }


    @Override
    public l_2<UserProfile> getCurrentUser() {
        // session.getUserProfile() is read when this method is called, so a profile stored
        // afterwards is not picked up by this result.
        return l_2.l(session.getUserProfile()).r(scheduler);
    }


    @Override
    public l_2<ProfessionalProfile> getProfessionalProfile() {
        // Like getCurrentUser, this returns the cached professional profile as of the call.
        return l_2.l(session.getProfessionalProfile()).r(scheduler);
    }


    @Override
    public l_2<List<PureService>> getPureServices() {
        return daltavikApi.getPureServices().r(scheduler);
    }


    @Override
    public l_2<List<ArtistService>> getArtistServices(long professionalId) {
        // professionalId is sent as a string.
        return daltavikApi.getArtistsServices(String.valueOf(professionalId)).r(scheduler);
    }


    @Override
    public l_2<ServiceTreeResponse> getServiceTree() {
        return daltavikApi.getServiceTree().r(scheduler);
    }


    @Override
    public l_2<List<ServiceCategory>> getServiceCategories() {
        // Uses the same service tree request as getServiceTree and keeps only its categories.
        return daltavikApi.getServiceTree()
                .m(ServiceTreeResponse::getServiceCategories)
                .r(scheduler);
    }


    @Override
    public l_2<List<SalonService>> getSalonServices(long salonId) {
        return daltavikApi.getSalonServices(salonId).r(scheduler);
    }


    @Override
    public l_2<SalonService> addSalonService(long serviceId, int price, int duration, int processing) {
        // The API takes duration and processing before price, while updateSalonService sends price
        // first. Keep each order as written.
        return securedApi.addSalonService(serviceId, duration, processing, price).r(scheduler);
    }


    @Override
    public l_2<DurationProcessing> getDurationProcessing() {
        return daltavikApi.getDurationProcessing()
                .m(DurationProcessingResponse::getDurationProcessing)
                .r(scheduler);
    }


    @Override
    public l_2<EmptyResponse> deleteSalonService(long salonServiceId) {
        return securedApi.deleteSalonService(salonServiceId).r(scheduler);
    }


    @Override
    public l_2<SalonService> updateSalonService(long salonServiceId, int price, int duration, int processing) {
        return securedApi.updateSalonService(salonServiceId, price, duration, processing).r(scheduler);
    }


    @Override
    public l_2<EmptyResponse> sendMissingService(long categoryId, String name) {
        return securedApi.sendMissingService(categoryId, name)
                .m(EmptyResponseMapper.INSTANCE)
                .r(scheduler);
    }
}
