package app.account.repository;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;

/**
 * Changes the signed-in user's password; a refused change comes back as an ErrorViewModel.
 */
public interface PasswordRepository {
    Observable<ErrorViewModel> changePassword(String currentPassword, String newPassword);
}
