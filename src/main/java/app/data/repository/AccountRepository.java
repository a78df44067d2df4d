/*
 * Declares the account operations as Observables: email and password changes that report an
 * ErrorViewModel, and reading the user's profile.
 */
package app.data.repository;

import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;

public interface AccountRepository {

    Observable<ErrorViewModel> changeEmail(String email, String password);

    Observable<ErrorViewModel> changePassword(String oldPassword, String newPassword);

    Observable<UserProfile> getProfile();

}
