package app.data.repository;

import com.daltavik.core.entities.profile.ProfileGender;
import com.daltavik.core.entities.profile.UserProfile;

import app.ui.model.booking.PaymentCardInfo;

import f.a.l_2;

import java.util.List;

public interface ProfileRepository {

    l_2<UserProfile> getCurrentUser();

    /**
     * Profile values arrive in a PaymentCardInfo, whose fields map onto profile form fields.
     */
    l_2<Boolean> updateProfile(PaymentCardInfo user);

    l_2<List<ProfileGender>> getGenders();
}
