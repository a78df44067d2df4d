/*
 * Joins two sources. PlacesDataSource answers place search and place details, converted to
 * Observable, while PaymentProfileRepository backs profile loading, saving and place validation.
 * The profile view model is built from three profile requests zipped together. Saving chooses
 * update or create from the view model's own flag.
 */
package app.education.repository.accounts;

import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.entities.google.GooglePlaceDetails;
import com.daltavik.core.entities.payments.Account;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;

import app.mapper2.AccountProfileMapper;
import app.payments.repository.PaymentProfileRepository;
import app.payments.repository.PlacesDataSource;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class GooglePlacesRepositoryImpl implements GooglePlacesRepository {

    public PaymentProfileRepository api;
    public PlacesDataSource googleApi;
    public Scheduler scheduler;

    public GooglePlacesRepositoryImpl(PaymentProfileRepository api, PlacesDataSource googleApi, Scheduler scheduler) {
        this.api = api;
        this.googleApi = googleApi;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<List<GooglePlace>> searchPlaces(String text) {
        return googleApi.searchPlaces(text).toObservable();
    }

    @Override
    public Observable<GooglePlaceDetails> getPlaceDetails(String placeId) {
        return googleApi.getPlaceDetails(placeId).toObservable();
    }

    @Override
    public Observable<PaymentProfileViewModel> getPaymentProfile() {
        // zip pairs the n-th item of each source, so a view model appears only after account,
        // professional profile and user profile have all emitted. A new mapper is built for each
        // pairing.
        return Observable.zip(api.getAccount(), api.getProfessionalProfile(), api.getUserProfile(), (account, professionalProfile, userProfile) -> {
            AccountProfileMapper mapper = new AccountProfileMapper(professionalProfile, userProfile);

            return mapper.map(account);
        })
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<Boolean> savePaymentProfile(PaymentProfileViewModel item) {
        boolean isModifyingProfile = item.isModifyingProfile();
        Observable<Account> observer = null;

        if (isModifyingProfile) {
            observer = api.updateAccount(item);
        } else {
            observer = api.createAccount(item);
        }

        // Each returned Account becomes true when non-null and false otherwise; no scheduler is
        // applied to the save.
        return observer.map(account -> {
            return account != null ? true : false;
        });
    }

    @Override
    public Observable<Boolean> isValidPlace(String placeId) {
        // The place id is sent to uploadLegalDocument, and each emitted value is converted with
        // Boolean.valueOf.
        return api.uploadLegalDocument(placeId).map(Boolean::valueOf);
    }
}
