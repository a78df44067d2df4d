/*
 * Serves the service catalogue and a salon's own services, and hands out profiles held in the
 * session store. Most methods make one API call, subscribed on the injected scheduler. Some map
 * the response down to the part callers need, such as the categories from the service tree or the
 * duration options from their response wrapper. The current user and the professional profile come
 * from the session store, with no network call.
 */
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

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

/**
 * Catalogue reads go through daltavikApi, while salon service changes and missing-service reports go
 * through securedApi.
 */
public class ServiceRemoteRepository implements ServiceRepository {

    /**
     * Session store read by getCurrentUser and getProfessionalProfile. No method in this class
     * writes to it.
     */
    public UserPreferences session;

    public SecuredDaltavikApi securedApi;
    public DaltavikApi daltavikApi;
    public Scheduler scheduler;


    public ServiceRemoteRepository(DaltavikApi daltavikApi, SecuredDaltavikApi securedApi, UserPreferences session, Scheduler scheduler) {
        this.daltavikApi = daltavikApi;
        this.securedApi = securedApi;
        this.session = session;
        this.scheduler = scheduler;
    }


    @Override
    public Observable<UserProfile> getCurrentUser() {
        // Observable.just takes its value when this method runs, not when someone subscribes, so
        // subscribeOn does not move the session read onto the scheduler. In RxJava 2, just rejects
        // null, so a null profile throws NullPointerException right here.
        return Observable.just(session.getUserProfile()).subscribeOn(scheduler);
    }


    @Override
    public Observable<ProfessionalProfile> getProfessionalProfile() {
        // Follows the same pattern as getCurrentUser, so the read again happens at call time.
        return Observable.just(session.getProfessionalProfile()).subscribeOn(scheduler);
    }


    @Override
    public Observable<List<PureService>> getPureServices() {
        return daltavikApi.getPureServices().subscribeOn(scheduler);
    }


    @Override
    public Observable<List<ArtistService>> getArtistServices(long professionalId) {
        // The professional id is sent to the API as a string, not a number.
        return daltavikApi.getArtistsServices(String.valueOf(professionalId)).subscribeOn(scheduler);
    }


    @Override
    public Observable<ServiceTreeResponse> getServiceTree() {
        return daltavikApi.getServiceTree().subscribeOn(scheduler);
    }


    @Override
    public Observable<List<ServiceCategory>> getServiceCategories() {
        // Requests the same tree as getServiceTree but emits only its category list.
        return daltavikApi.getServiceTree()
                .map(ServiceTreeResponse::getServiceCategories)
                .subscribeOn(scheduler);
    }


    @Override
    public Observable<List<SalonService>> getSalonServices(long salonId) {
        return daltavikApi.getSalonServices(salonId).subscribeOn(scheduler);
    }


    @Override
    public Observable<SalonService> addSalonService(long serviceId, int price, int duration, int processing) {
        // The arguments go to the API in the order duration, processing, price. This differs from
        // this method's own parameter order and from the order updateSalonService uses.
        return securedApi.addSalonService(serviceId, duration, processing, price).subscribeOn(scheduler);
    }


    @Override
    public Observable<DurationProcessing> getDurationProcessing() {
        return daltavikApi.getDurationProcessing()
                .map(DurationProcessingResponse::getDurationProcessing)
                .subscribeOn(scheduler);
    }


    @Override
    public Observable<EmptyResponse> deleteSalonService(long salonServiceId) {
        return securedApi.deleteSalonService(salonServiceId).subscribeOn(scheduler);
    }


    @Override
    public Observable<SalonService> updateSalonService(long salonServiceId, int price, int duration, int processing) {
        return securedApi.updateSalonService(salonServiceId, price, duration, processing).subscribeOn(scheduler);
    }


    @Override
    public Observable<EmptyResponse> sendMissingService(long categoryId, String name) {
        // The reply passes through EmptyResponseMapper.INSTANCE, which yields the EmptyResponse
        // this method returns.
        return securedApi.sendMissingService(categoryId, name)
                .map(EmptyResponseMapper.INSTANCE)
                .subscribeOn(scheduler);
    }
}
