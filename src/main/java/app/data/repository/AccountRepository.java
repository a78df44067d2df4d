package app.data.repository;

import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import f.a.l_2;

/**
 * Email and password changes report failure through an ErrorViewModel instead of an error signal.
 */
public interface AccountRepository {

    l_2<ErrorViewModel> changeEmail(String email, String password);

    l_2<ErrorViewModel> changePassword(String oldPassword, String newPassword);

    l_2<UserProfile> getProfile();

}
