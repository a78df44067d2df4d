package app.payments.repository;

import com.daltavik.core.data.network.responses.PaymentDataResponse;
import com.daltavik.core.entities.payments.Account;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import f.a.l_2;

/**
 * Removal reports its outcome through an ErrorViewModel; the other account calls return the
 * Account itself.
 */
public interface ExternalAccountDataSource {

    l_2<Account> getPaymentAccount();

    l_2<PaymentDataResponse> getPaymentCompletionData();

    l_2<Account> deleteExternalAccount(String lastAccountId);

    l_2<ErrorViewModel> removeExternalAccount(String id);

    l_2<Account> setDefaultExternalAccount(String cardId);
}
