/*
 * Backs the payment profile screens: loadPaymentProfile combines the account, the professional
 * profile and the user profile from PaymentProfileRepository into one view model, and
 * savePaymentProfile creates or updates the account. Place search and place details come from
 * PlacesDataSource and are exposed as Observables. Only loadPaymentProfile uses the injected
 * scheduler.
 */
package app.payments;

import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.entities.google.GooglePlaceDetails;
import com.daltavik.core.entities.payments.Account;
import com.daltavik.core.entities.profile.ProfessionalProfile;
import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;

import app.mapper2.AccountProfileMapper;
import app.payments.repository.PaymentProfileRepository;
import app.payments.repository.PlacesDataSource;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class PaymentProfileInteractorImpl implements PaymentProfileInteractor {
    public PaymentProfileRepository api;
    public PlacesDataSource placesApi;
    public Scheduler scheduler;

    public PaymentProfileInteractorImpl(PaymentProfileRepository paymentProfileApi,
                                        PlacesDataSource placesDataSource,
                                        Scheduler scheduler) {
        this.api = paymentProfileApi;
        this.placesApi = placesDataSource;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<Boolean> checkAccount(String accountId) {
        // checkAccount calls the legal document upload for the given id and converts its result
        // with Boolean.valueOf.
        return api.uploadLegalDocument(accountId).map(Boolean::valueOf);
    }

    @Override
    public Observable<List<GooglePlace>> searchPlaces(String query) {
        // toObservable adapts the data source's result to the Observable type the interface
        // returns.
        return placesApi.searchPlaces(query).toObservable();
    }

    @Override
    public Observable<GooglePlaceDetails> getPlaceDetails(String placeId) {
        return placesApi.getPlaceDetails(placeId).toObservable();
    }

    @Override
    public Observable<PaymentProfileViewModel> loadPaymentProfile() {

        Observable<Account> accountObs = api.getAccount();
        Observable<ProfessionalProfile> profileObs = api.getProfessionalProfile();
        Observable<UserProfile> userObs = api.getUserProfile();
        // zip waits for one item from each source and builds the view model with a fresh
        // AccountProfileMapper; an error from any source fails the whole result.
        Observable<PaymentProfileViewModel> zip = Observable.zip(accountObs, profileObs, userObs, (account, profile, user) -> {
            return new AccountProfileMapper(profile, user).map(account);
        });
        // subscribeOn makes all three requests start on the injected scheduler.
        return zip.subscribeOn(scheduler);
    }

    @Override
    public Observable<Boolean> savePaymentProfile(PaymentProfileViewModel data) {
        Observable<Account> serverResponse;
        // The view model's modifying flag chooses update over create, and both report success as a
        // non-null returned account.
        if (data.isModifyingProfile()) {
            serverResponse = api.updateAccount(data);
        } else {
            serverResponse = api.createAccount(data);
        }
        return serverResponse.map(account -> account != null);
    }
}
