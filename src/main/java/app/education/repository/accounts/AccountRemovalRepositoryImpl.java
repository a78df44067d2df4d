/*
 * Implements account removal by handing the token straight to
 * PaymentSourceCreator.createExternalAccount and returning that Observable unchanged, with no
 * mapping or scheduler.
 */
package app.education.repository.accounts;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import app.payments.repository.PaymentSourceCreator;

import io.reactivex.Observable;

public class AccountRemovalRepositoryImpl implements AccountRemovalRepository {

    public PaymentSourceCreator api;

    public AccountRemovalRepositoryImpl(PaymentSourceCreator api) {
        this.api = api;
    }


    @Override
    public Observable<ErrorViewModel> removeAccount(String token) {
        return api.createExternalAccount(token);
    }
}
