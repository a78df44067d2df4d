/*
 * Passes a password change to the data layer's AccountRepository, with both the current and the
 * new password as given, and returns its ErrorViewModel Observable to the caller as is.
 */
package app.account.repository;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.data.repository.AccountRepository;

import io.reactivex.Observable;

public class PasswordRepositoryImpl implements PasswordRepository {

    public AccountRepository repository;

    public PasswordRepositoryImpl(AccountRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<ErrorViewModel> changePassword(String currentPassword, String newPassword) {
        return repository.changePassword(currentPassword, newPassword);
    }
}
