/*
 * Contract for loading a professional's payout banks and verification status, deleting a bank and
 * choosing the default bank, each returned as an Observable.
 */
package app.payments;

import com.daltavik.core.ui.viewModels.payments.ProfessionalBanksViewModel;
import com.daltavik.core.ui.viewModels.payments.ProfessionalPaymentProfileViewModel;

import io.reactivex.Observable;

public interface BankInteractor {
    Observable<ProfessionalBanksViewModel> loadBanks();

    Observable<Boolean> deleteBank(String bankId);

    Observable<ProfessionalPaymentProfileViewModel> loadVerificationStatus();

    Observable<ProfessionalBanksViewModel> setDefaultBank(String bankId);
}
