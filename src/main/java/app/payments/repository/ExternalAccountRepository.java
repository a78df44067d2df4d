/*
 * Adapts the secured API's external account calls to ExternalAccountDataSource. Four calls pass
 * the API observable straight through, subscribed on the injected scheduler. Only
 * removeExternalAccount maps its Retrofit Result into an ErrorViewModel.
 */
package app.payments.repository;

import app.data.repository.ErrorBodyParser;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.PaymentDataResponse;
import com.daltavik.core.entities.payments.Account;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import retrofit2.adapter.rxjava2.Result;

public class ExternalAccountRepository implements ExternalAccountDataSource {

    public SecuredDaltavikApi api;
    public Scheduler k_scheduler;

    public ExternalAccountRepository(SecuredDaltavikApi api, Scheduler k_scheduler) {
        this.api = api;
        this.k_scheduler = k_scheduler;
    }

    @Override
    public Observable<Account> getPaymentAccount() {
        return api
                .getAccount()
                .subscribeOn(k_scheduler);
    }

    @Override
    public Observable<PaymentDataResponse> getPaymentCompletionData() {
        return api
                .getPaymentCompletionData()
                .subscribeOn(k_scheduler);
    }

    /**
     * Calls a different endpoint from removeExternalAccount. This one emits the resulting Account,
     * and HTTP failures reach the subscriber through the API observable itself.
     */
    @Override
    public Observable<Account> deleteExternalAccount(String lastAccountId) {
        return api
                .deleteExternalAccount(lastAccountId)
                .subscribeOn(k_scheduler);
    }

    /**
     * Emits a status model rather than an Account, so callers check hasError instead of handling
     * onError for HTTP failures.
     */
    @Override
    public Observable<ErrorViewModel> removeExternalAccount(String cardId) {
        return api
                .removeExternalAccount(cardId)
                .map(ExternalAccountRepository::mapRemoveExternalResponse)
                .subscribeOn(k_scheduler);
    }

    /**
     * Status 200 returns an empty model. Any other code marks it failed.
     */
    public static ErrorViewModel mapRemoveExternalResponse(
            Result response) throws Exception {
        ErrorViewModel errorViewModel = new ErrorViewModel();

        if (response.response().code() != 200) {
            errorViewModel.setHasError(true);
            // Unlike the card mappers, there is no fallback to the reason phrase: with no error
            // body the message stays unset.
            if (response.response().errorBody() != null) {
                errorViewModel.setMessage(ErrorBodyParser.message(response.response().errorBody().string()));
            }
        }

        return errorViewModel;
    }

    @Override
    public Observable<Account> setDefaultExternalAccount(String cardId) {
        return api
                .setDefaultExternalAccount(cardId)
                .subscribeOn(k_scheduler);
    }
}
