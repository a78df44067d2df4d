/*
 * Implements BrandRepository by calling the public or secured API. For the brand-item calls it
 * unwraps each BrandItemResponse into its list of PureBrand. Session data supplies the access
 * token for removal and the salon id for the salon brand list. Every returned Observable is
 * subscribed on the injected scheduler, so the request runs there and not on the caller's thread.
 */
package app.data.repository;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.BrandItemResponse;
import com.daltavik.core.entities.Brand;
import com.daltavik.core.entities.PureBrand;
import com.daltavik.core.entities.profile.ProfessionalProfile;

import app.data.UserPreferences;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class BrandRepositoryImpl implements BrandRepository {

    public DaltavikApi daltavikApi;
    public SecuredDaltavikApi securedApi;
    public UserPreferences session;

    public Scheduler scheduler;

    public BrandRepositoryImpl(DaltavikApi daltavikApi, SecuredDaltavikApi securedApi, UserPreferences session, Scheduler scheduler) {
        this.daltavikApi = daltavikApi;
        this.securedApi = securedApi;
        this.session = session;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<List<PureBrand>> removeBrands(String brandItemIds) {
        // The access token is read from the session when this method is called, not when the
        // returned Observable is subscribed.
        return securedApi.removeBrands(session.getAccessToken(), brandItemIds)
                .map(BrandItemResponse::getBrandItems)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<PureBrand>> addBrands(String brandItemIds) {
        return securedApi.addBrands(brandItemIds)
                .map(BrandItemResponse::getBrandItems)
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<Brand>> getSalonBrands() {
        // The profile is read at call time, so the salon id sent is the one current when this
        // method runs, not at subscription.
        ProfessionalProfile profile = session.getProfessionalProfile();
        return daltavikApi.getSalonBrands(profile.getSalonId())
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<List<PureBrand>> getBrandItems() {
        return daltavikApi.getBrandItems()
                .map(BrandItemResponse::getBrandItems)
                .subscribeOn(scheduler);
    }
}
