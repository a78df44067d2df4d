package app.education.repository.accounts;

import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.entities.google.GooglePlaceDetails;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;

import f.a.l_2;

import java.util.List;

/**
 * Place search and validation plus loading and saving the payment profile; validation and save
 * results are booleans.
 */
public interface GooglePlacesRepository {

    l_2<Boolean> isValidPlace(String placeId);

    l_2<List<GooglePlace>> searchPlaces(String text);

    l_2<GooglePlaceDetails> getPlaceDetails(String placeId);

    l_2<PaymentProfileViewModel> getPaymentProfile();

    l_2<Boolean> savePaymentProfile(PaymentProfileViewModel model);
}
