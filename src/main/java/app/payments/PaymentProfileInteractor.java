/*
 * Contract for loading and saving a professional's payment profile, searching places and fetching
 * place details for address entry, and checking an account by id.
 */
package app.payments;

import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.entities.google.GooglePlaceDetails;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;

import io.reactivex.Observable;

import java.util.List;

public interface PaymentProfileInteractor {
    Observable<PaymentProfileViewModel> loadPaymentProfile();

    Observable<Boolean> savePaymentProfile(PaymentProfileViewModel data);

    Observable<List<GooglePlace>> searchPlaces(String query);

    Observable<GooglePlaceDetails> getPlaceDetails(String placeId);

    Observable<Boolean> checkAccount(String accountId);
}
