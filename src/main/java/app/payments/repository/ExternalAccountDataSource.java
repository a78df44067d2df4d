/*
 * Declares external payment account operations: fetching the account and completion data, deleting
 * or removing an external account, and making one the default.
 */
package app.payments.repository;

import com.daltavik.core.data.network.responses.PaymentDataResponse;
import com.daltavik.core.entities.payments.Account;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;

public interface ExternalAccountDataSource {

    Observable<Account> getPaymentAccount();

    Observable<PaymentDataResponse> getPaymentCompletionData();

    Observable<Account> deleteExternalAccount(String lastAccountId);

    Observable<ErrorViewModel> removeExternalAccount(String id);

    Observable<Account> setDefaultExternalAccount(String cardId);
}
