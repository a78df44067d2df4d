/*
 * Declares profile access: fetching the current user, updating the profile from a PaymentCardInfo
 * with a Boolean result, and listing genders.
 */
package app.data.repository;

import com.daltavik.core.entities.profile.ProfileGender;
import com.daltavik.core.entities.profile.UserProfile;

import app.ui.model.booking.PaymentCardInfo;

import io.reactivex.Observable;

import java.util.List;

public interface ProfileRepository {

    Observable<UserProfile> getCurrentUser();

    Observable<Boolean> updateProfile(PaymentCardInfo user);

    Observable<List<ProfileGender>> getGenders();
}
