/*
 * Place search and lookup, plus loading and saving the payment profile. Place calls return Google
 * place data and profile calls exchange a PaymentProfileViewModel, all as Observables.
 */
package app.education.repository.accounts;

import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.entities.google.GooglePlaceDetails;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;

import io.reactivex.Observable;

import java.util.List;

public interface GooglePlacesRepository {

    Observable<Boolean> isValidPlace(String placeId);

    Observable<List<GooglePlace>> searchPlaces(String text);

    Observable<GooglePlaceDetails> getPlaceDetails(String placeId);

    Observable<PaymentProfileViewModel> getPaymentProfile();

    Observable<Boolean> savePaymentProfile(PaymentProfileViewModel model);
}
