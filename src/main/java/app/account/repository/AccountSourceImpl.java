/*
 * Adapts AccountRepository to AccountSource. Email changes pass straight through, and the profile
 * stream is narrowed to its username.
 */
package app.account.repository;

import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.data.repository.AccountRepository;

import io.reactivex.Observable;

public class AccountSourceImpl implements AccountSource {

    public AccountRepository accountRepository;

    public AccountSourceImpl(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    @Override
    public Observable<String> observeUsername() {
        // Each profile emission becomes one username emission; errors and completion pass through
        // unchanged.
        return accountRepository.getProfile()
                .map(UserProfile::getUsername);
    }

    @Override
    public Observable<ErrorViewModel> changeEmail(String email, String password) {
        return accountRepository.changeEmail(email, password);
    }
}
