package app.education.repository.accounts;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.payments.repository.PaymentSourceCreator;

import f.a.l_2;

/**
 * Forwards the token to PaymentSourceCreator as is, without mapping or a scheduler.
 */
public class AccountRemovalRepositoryImpl implements AccountRemovalRepository {

    public PaymentSourceCreator api;

    public AccountRemovalRepositoryImpl(PaymentSourceCreator api) {
        this.api = api;
    }


    @Override
    public l_2<ErrorViewModel> removeAccount(String token) {
        return api.createExternalAccount(token);
    }
}
