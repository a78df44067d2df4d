package app.account.repository;

import com.daltavik.core.entities.profile.UserProfile;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.data.repository.AccountRepository;

import f.a.l_2;

public class AccountSourceImpl implements AccountSource {

    public AccountRepository accountRepository;

    public AccountSourceImpl(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    @Override
    public l_2<String> observeUsername() {
        return accountRepository.getProfile()
                .m(UserProfile::getUsername);
    }

    @Override
    public l_2<ErrorViewModel> changeEmail(String email, String password) {
        return accountRepository.changeEmail(email, password);
    }
}
