/*
 * Bank account operations for a payments profile, each returning an Observable: removing an
 * external account by token, loading payment data, setting the default account and listing
 * accounts.
 */
package app.education.repository.accounts;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;
import com.daltavik.core.ui.viewModels.payments.PaymentDataViewModel;
import com.daltavik.core.ui.viewModels.payments.ProfessionalBanksViewModel;

import io.reactivex.Observable;

public interface BankAccountRepository {
    Observable<ErrorViewModel> removeExternalAccount(String token);

    Observable<PaymentDataViewModel> getPaymentData();

    Observable<ProfessionalBanksViewModel> setDefaultBankAccount(String token);

    Observable<ProfessionalBanksViewModel> getBankAccounts();
}
