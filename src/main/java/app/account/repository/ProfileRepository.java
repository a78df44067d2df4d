package app.account.repository;

import com.daltavik.core.entities.profile.ProfileGender;

import java.util.List;

import app.ui.model.booking.PaymentCardInfo;
import io.reactivex.Observable;

/**
 * The essentials screen's view of the user's profile: the editable fields travel as a
 * PaymentCardInfo form (as the profile repository posts them).
 */
public interface ProfileRepository {
    Observable<PaymentCardInfo> getProfile();

    Observable<List<ProfileGender>> getGenders();

    Observable<Boolean> updateProfile(PaymentCardInfo profile);
}
