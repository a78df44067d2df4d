/*
 * Loads the current user from the secured API and saves it into UserPreferences before emitting
 * it. For professionals, it also saves the professional profile there. Syncing the catalog fetches
 * the service tree and the genders list together through zip, writes both into Realm and reports
 * one Boolean on the main scheduler. hasCachedProfile reads local preferences only and makes no
 * network call.
 */
package app.data.repository;

import com.daltavik.core.data.network.DaltavikApi;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.ProfessionalProfileResponse;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.entities.service.Service;
import com.daltavik.core.entities.service.ServiceCategory;

import app.data.UserPreferences;
import app.rx.ObservableHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.realm.Realm;

import java.util.List;

public class UserProfileRepositoryImpl implements UserProfileRepository {

    public DaltavikApi api;
    public SecuredDaltavikApi securedApi;
    public UserPreferences userPreferences;
    public ObservableHolder realmHolder;
    public Scheduler ioScheduler;
    public Scheduler mainScheduler;

    public UserProfileRepositoryImpl(DaltavikApi api, SecuredDaltavikApi securedApi,
            UserPreferences userPreferences,
            ObservableHolder realmHolder, Scheduler ioScheduler, Scheduler mainScheduler) {
        this.api = api;
        this.securedApi = securedApi;
        this.userPreferences = userPreferences;
        this.realmHolder = realmHolder;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    @Override
    public Observable<UserProfile> getCurrentUserProfile() {
        // flatMap with delayErrors false stops at the first error, and Integer.MAX_VALUE lets
        // every emitted user resolve concurrently.
        return securedApi.getCurrentUser()
                .flatMap(this::resolveProfessionalProfile, false, Integer.MAX_VALUE)
                .subscribeOn(ioScheduler);
    }

    // stores the profile and, for professionals, also loads the professional profile
    public ObservableSource resolveProfessionalProfile(UserProfile profile) throws Exception {
        // The preference is written before the professional request, so it stays set even if that
        // request later fails.
        userPreferences.userProfile = profile;
        if (profile.isProfessional()) {
            Observable<UserProfile> profSingle = securedApi.getProfessionalProfile()
                    .map(profResponse -> mergeProfessionalProfile(profile, profResponse));
            return profSingle;
        }
        return Observable.just(profile);
    }

    public UserProfile mergeProfessionalProfile(UserProfile profile,
            ProfessionalProfileResponse profResponse) throws Exception {
        // Only the response's inner profile is stored; the emitted value is the same UserProfile
        // that was passed in.
        userPreferences.professionalProfile = profResponse.getProfile();
        return profile;
    }

    @Override
    public boolean hasCachedProfile() {
        return userPreferences.isLoggedIn();
    }

    @Override
    public Observable<Boolean> syncCatalog() {

        Observable<Boolean> serviceCategories = api.getServiceTree()
                .map(serviceTreeResponse ->
                {
                    List<ServiceCategory> serviceCategoriesLocal = serviceTreeResponse.getServiceCategories();
                    // Each service gets its category's id as parent before saving; categories with
                    // null or empty service lists are skipped.
                    for (ServiceCategory categoryFromServer : serviceCategoriesLocal) {
                        List<Service> services = categoryFromServer.getServices();
                        if (services != null && !services.isEmpty()) {
                            for (Service service : services) {
                                service.setServiceParentID(categoryFromServer.getCategoryID());
                            }
                        }
                    }

                    Realm realm = realmHolder.asObservable();
                    try {
                        // Deleting both tables and inserting within one transaction replaces the
                        // whole catalog, so entries missing from the response disappear.
                        realm.beginTransaction();
                        realm.delete(ServiceCategory.class);
                        realm.delete(Service.class);
                        realm.insertOrUpdate(serviceCategoriesLocal);
                        realm.commitTransaction();
                    } finally {
                        // Reached with an open transaction only when a step before commit threw;
                        // the work is rolled back, and the Realm is closed in every case.
                        if (realm.isInTransaction()) {
                            realm.cancelTransaction();
                        }
                        realm.close();
                    }
                    return Boolean.TRUE;
                });
        Observable<Boolean> gendersTable = api.getGenders()
                .map(genderResponse ->
                {
                    Realm realm = realmHolder.asObservable();
                    try {
                        realm.beginTransaction();
                        // Genders are upserted with no prior delete, so rows the server no longer
                        // sends remain.
                        realm.copyToRealmOrUpdate(genderResponse.getGenders());
                        realm.commitTransaction();
                    } finally {
                        if (realm.isInTransaction()) {
                            realm.cancelTransaction();
                        }
                        realm.close();
                    }
                    return Boolean.TRUE;
                });

        // Zip emits once both writes finish, and since each side returns TRUE, the result is true;
        // a failure in either reaches the subscriber as an error. Work runs on ioScheduler, and
        // the result is delivered on mainScheduler.
        return Observable.zip(serviceCategories, gendersTable,
                (servAnswer, genderAnswer) -> servAnswer && genderAnswer)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler);

    }

}
