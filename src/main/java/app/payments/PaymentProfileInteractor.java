package app.payments;

import com.daltavik.core.entities.google.GooglePlace;
import com.daltavik.core.entities.google.GooglePlaceDetails;
import com.daltavik.core.ui.viewModels.payments.PaymentProfileViewModel;

import f.a.l_2;

import java.util.List;

/**
 * Payment account setup for a professional, including place lookup for the address form.
 */
public interface PaymentProfileInteractor {
    l_2<PaymentProfileViewModel> loadPaymentProfile();

    l_2<Boolean> savePaymentProfile(PaymentProfileViewModel data);

    l_2<List<GooglePlace>> searchPlaces(String query);

    l_2<GooglePlaceDetails> getPlaceDetails(String placeId);

    /**
     * Returns a Boolean built from the document upload result for the given account.
     */
    l_2<Boolean> checkAccount(String accountId);
}
