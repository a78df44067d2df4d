/*
 * Wraps ExternalAccountDataSource for bank account data. Removal is passed through as is, and
 * payment data goes through PaymentDataMapper. setDefaultBankAccount and getBankAccounts both turn
 * the returned Account into a ProfessionalBanksViewModel through toBanksViewModel. That method
 * maps the external accounts and records which one is the default.
 */
package app.education.repository.accounts;

import com.daltavik.core.entities.payments.Account;
import com.daltavik.core.entities.payments.ExternalAccountData;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;
import com.daltavik.core.ui.viewModels.payments.BankViewModel;
import com.daltavik.core.ui.viewModels.payments.PaymentDataViewModel;
import com.daltavik.core.ui.viewModels.payments.ProfessionalBanksViewModel;

import app.mapper2.BankAccountMapper;
import app.mapper2.PaymentDataMapper;
import app.payments.repository.ExternalAccountDataSource;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.List;

public class BankAccountRepositoryImpl implements BankAccountRepository {

    public ExternalAccountDataSource api;
    public Scheduler scheduler;
    public BankAccountMapper bankMapper;
    public PaymentDataMapper accountMapper;


    public BankAccountRepositoryImpl(ExternalAccountDataSource api, Scheduler scheduler) {
        this.api = api;
        this.scheduler = scheduler;
        // Both mappers are built once here and shared by every call on this instance.
        this.bankMapper = new BankAccountMapper();
        this.accountMapper = new PaymentDataMapper();
    }

    @Override
    public Observable<ErrorViewModel> removeExternalAccount(String token) {
        return api.removeExternalAccount(token);
    }

    @Override
    public Observable<PaymentDataViewModel> getPaymentData() {
        // Only getPaymentData passes the scheduler to subscribeOn; the bank account calls do not.
        return api.getPaymentCompletionData()
                .map(dataResponse -> accountMapper.map(dataResponse))
                .subscribeOn(scheduler);
    }

    @Override
    public Observable<ProfessionalBanksViewModel> setDefaultBankAccount(String token) {
        // The Account emitted after setting the default is rebuilt into the full list view model,
        // the same way getBankAccounts does.
        return api.setDefaultExternalAccount(token).map(this::toBanksViewModel);
    }

    @Override
    public Observable<ProfessionalBanksViewModel> getBankAccounts() {
        return api.getPaymentAccount().map(this::toBanksViewModel);
    }

    public final ProfessionalBanksViewModel toBanksViewModel(Account account) {

        ProfessionalBanksViewModel mView = new ProfessionalBanksViewModel();

        // A null account or a null external accounts object only sets the no-profile flag; the
        // bank list and the default position stay unset.
        if (account == null || account.getExternalAccounts() == null) {
            mView.setNoPaymentProfile(true);
        } else {
            List<ExternalAccountData> accounts = account.getExternalAccounts().getData();

            List<BankViewModel> viewModels = bankMapper.mapList(accounts);
            // Starts at 0, so an empty list or one with no default yields 0. With default flags
            // false, true, true, the loop stops at the first match and gives 1.
            int position = 0;

            mView.setBankViewModels(viewModels);

            // Position of the default account, or the first one when none is default.
            for (int i = 0; i < viewModels.size(); i++) {
                BankViewModel bankViewModel = viewModels.get(i);
                if (bankViewModel.isDefault()) {
                    position = i;
                    break;
                }
            }

            mView.setDefaultCardPosition(position);
        }

        return mView;
    }
}
