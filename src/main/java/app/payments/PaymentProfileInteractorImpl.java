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

import f.a.l_2;
import f.a.q;

import java.util.List;

public class PaymentProfileInteractorImpl implements PaymentProfileInteractor {
    public PaymentProfileRepository api;
    public PlacesDataSource placesApi;
    public q scheduler;

    public PaymentProfileInteractorImpl(PaymentProfileRepository paymentProfileApi,
                                        PlacesDataSource placesDataSource,
                                        q scheduler) {
        this.api = paymentProfileApi;
        this.placesApi = placesDataSource;
        this.scheduler = scheduler;
    }

    @Override
    public l_2<Boolean> checkAccount(String accountId) {
        return api.uploadLegalDocument(accountId).m(Boolean::valueOf);
    }

    @Override
    public l_2<List<GooglePlace>> searchPlaces(String query) {
        return placesApi.searchPlaces(query).g();
    }

    @Override
    public l_2<GooglePlaceDetails> getPlaceDetails(String placeId) {
        return placesApi.getPlaceDetails(placeId).g();
    }

    @Override
    public l_2<PaymentProfileViewModel> loadPaymentProfile() {

        l_2<Account> accountObs = api.getAccount();
        l_2<ProfessionalProfile> profileObs = api.getProfessionalProfile();
        l_2<UserProfile> userObs = api.getUserProfile();
        // The account, professional profile and user profile are all needed, so a failure in any
        // one of them fails the load.
        l_2<PaymentProfileViewModel> zip = l_2.w(accountObs, profileObs, userObs, (account, profile, user) -> {
            return new AccountProfileMapper(profile, user).map(account);
        });
        return zip.r(scheduler);
    }

    @Override
    public l_2<Boolean> savePaymentProfile(PaymentProfileViewModel data) {
        l_2<Account> serverResponse;
        // An existing profile is updated; otherwise a new account is created.
        if (data.isModifyingProfile()) {
            serverResponse = api.updateAccount(data);
        } else {
            serverResponse = api.createAccount(data);
        }
        // Success means only that the server returned an account, not that any field was accepted.
        return serverResponse.m(account -> account != null);
    }
}
