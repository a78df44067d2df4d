package app.education.repository.accounts;

import com.daltavik.core.ui.viewModels.common.ErrorViewModel;
import com.daltavik.core.ui.viewModels.payments.PaymentDataViewModel;
import com.daltavik.core.ui.viewModels.payments.ProfessionalBanksViewModel;

import f.a.l_2;

/**
 * Bank account operations keyed by token; setDefaultBankAccount returns the same view model type
 * as getBankAccounts.
 */
public interface BankAccountRepository {
    l_2<ErrorViewModel> removeExternalAccount(String token);

    l_2<PaymentDataViewModel> getPaymentData();

    l_2<ProfessionalBanksViewModel> setDefaultBankAccount(String token);

    l_2<ProfessionalBanksViewModel> getBankAccounts();
}
