/*
 * Turns the payment account from ExternalAccountDataSource into bank-list and verification view
 * models for the screens that manage payout banks. loadBanks and setDefaultBank both pass the
 * returned account through toBanksViewModel, so changing the default yields a fresh list with the
 * new default position. loadVerificationStatus reads the same account but looks only at its first
 * person's requirements. The BankAccountMapper is created once in the constructor and used by
 * every call.
 */
package app.payments;

import com.daltavik.core.entities.payments.Account;
import com.daltavik.core.entities.payments.ExternalAccountData;
import com.daltavik.core.entities.payments.PersonalProfile;
import com.daltavik.core.entities.payments.VerificationRequirements;
import com.daltavik.core.ui.viewModels.payments.BankViewModel;
import com.daltavik.core.ui.viewModels.payments.ProfessionalBanksViewModel;
import com.daltavik.core.ui.viewModels.payments.ProfessionalPaymentProfileViewModel;

import app.mapper2.BankAccountMapper;
import app.payments.repository.ExternalAccountDataSource;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class BankInteractorImpl implements BankInteractor {
    public ExternalAccountDataSource api;
    public BankAccountMapper bankMapper;

    public BankInteractorImpl(ExternalAccountDataSource paymentProfileApi,
                              Scheduler scheduler) {
        this.api = paymentProfileApi;
        bankMapper = new BankAccountMapper();
    }


    @Override
    public Observable<ProfessionalBanksViewModel> loadBanks() {
        return api.getPaymentAccount().map(account -> toBanksViewModel(account));
    }

    public final ProfessionalBanksViewModel toBanksViewModel(Account account) {
        ProfessionalBanksViewModel bankList = new ProfessionalBanksViewModel();
        // A null account or a null external-account collection returns early with only the
        // no-profile flag set, so the bank list and default position stay unset.
        if (account == null || account.getExternalAccounts() == null) {
            bankList.setNoPaymentProfile(true);
            return bankList;
        }
        List<ExternalAccountData> cardInfoList = account.getExternalAccounts().getData();
        List<BankViewModel> bankViewModels = bankMapper.mapList(cardInfoList);
        bankList.setBankViewModels(bankViewModels);
        // Position 0 is kept when no bank is marked default, including an empty list, and the
        // break makes the first default win. Example: default flags false, true, true give
        // position 1.
        int defaultBankPosition = 0;
        for(int i = 0; i<bankViewModels.size(); i++){
            if(bankViewModels.get(i).isDefault()){
                defaultBankPosition = i;
                break;
            }
        }

        bankList.setDefaultCardPosition(defaultBankPosition);
        return bankList;
    }

    @Override
    public Observable<Boolean> deleteBank(String bankId) {
        // Emits true when the deletion response carries an account object.
        return api.deleteExternalAccount(bankId).map(account -> account != null);
    }

    @Override
    public Observable<ProfessionalPaymentProfileViewModel> loadVerificationStatus() {
        return api.getPaymentAccount().map((account) -> {
            ProfessionalPaymentProfileViewModel paymentProfileViewModel = new ProfessionalPaymentProfileViewModel();
            // A missing account, a missing person collection or an empty person list all mark the
            // profile as absent.
            if (null == account || null == account.getPersons() ||
                    account.getPersons().getData().isEmpty()) {
                paymentProfileViewModel.setHasNoPaymentProfile(true);
            } else {
                // Only the first person is read, and with no requirements object all three require
                // flags keep the model's defaults.
                PersonalProfile profile = account.getPersons().getData().get(0);
                VerificationRequirements requirements = profile.getRequirements();
                if(requirements != null){
                    paymentProfileViewModel.setRequireBusinessUrl(requirements.hasField("business_url"));
                    paymentProfileViewModel.setRequireIdNumber(requirements.hasField("id_number"));
                    paymentProfileViewModel.setRequireDocs(requirements.hasField("verification.document"));
                }

            }
            return paymentProfileViewModel;
        });
    }

    @Override
    public Observable<ProfessionalBanksViewModel> setDefaultBank(String bankId){
        // Setting the default returns the updated account, which is rebuilt into the same
        // bank-list model that loadBanks produces.
        return api.setDefaultExternalAccount(bankId).map(this::toBanksViewModel);
    }
}
