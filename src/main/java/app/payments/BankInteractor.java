package app.payments;

import com.daltavik.core.ui.viewModels.payments.ProfessionalBanksViewModel;
import com.daltavik.core.ui.viewModels.payments.ProfessionalPaymentProfileViewModel;

import f.a.l_2;

/**
 * Bank accounts linked to the payment account, and its verification status.
 */
public interface BankInteractor {
    l_2<ProfessionalBanksViewModel> loadBanks();

    l_2<Boolean> deleteBank(String bankId);

    l_2<ProfessionalPaymentProfileViewModel> loadVerificationStatus();

    l_2<ProfessionalBanksViewModel> setDefaultBank(String bankId);
}
