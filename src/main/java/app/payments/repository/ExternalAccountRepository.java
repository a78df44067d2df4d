package app.payments.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.responses.PaymentDataResponse;
import com.daltavik.core.entities.payments.Account;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import f.a.l_2;
import f.a.q;

import m.r.a.e_2;

/**
 * deleteExternalAccount and removeExternalAccount call different endpoints; only removal maps a
 * non-200 status into an error.
 */
public class ExternalAccountRepository implements ExternalAccountDataSource {

    public SecuredDaltavikApi api;
    public q k_scheduler;

    public ExternalAccountRepository(SecuredDaltavikApi api, q k_scheduler) {
        this.api = api;
        this.k_scheduler = k_scheduler;
    }

    @Override
    public l_2<Account> getPaymentAccount() {
        return api
                .getAccount()
                .r(k_scheduler);
    }

    @Override
    public l_2<PaymentDataResponse> getPaymentCompletionData() {
        return api
                .getPaymentCompletionData()
                .r(k_scheduler);
    }

    @Override
    public l_2<Account> deleteExternalAccount(String lastAccountId) {
        return api
                .deleteExternalAccount(lastAccountId)
                .r(k_scheduler);
    }

    @Override
    public l_2<ErrorViewModel> removeExternalAccount(String cardId) {
        return api
                .removeExternalAccount(cardId)
                .m(ExternalAccountRepository::mapRemoveExternalResponse)
                .r(k_scheduler);
    }

    /**
     * Anything but 200, e.g. 204, is reported as an error, with the message derived from
     * response.a.c.
     */
    public static ErrorViewModel mapRemoveExternalResponse(
            e_2 response) throws Exception {
        ErrorViewModel errorViewModel = new ErrorViewModel();

        if (response.a.a.c != 200) {
            errorViewModel.setHasError(true);
            errorViewModel.setMessage(b.y.w.b0(response.a.c.string()));
        }

        return errorViewModel;
    }

    @Override
    public l_2<Account> setDefaultExternalAccount(String cardId) {
        return api
                .setDefaultExternalAccount(cardId)
                .r(k_scheduler);
    }
}
