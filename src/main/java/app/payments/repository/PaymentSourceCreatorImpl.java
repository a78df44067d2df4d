package app.payments.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import f.a.l_2;
import f.a.q;

import m.r.a.e_2;

/**
 * Every call maps the status the same way: 200 gives a view model without an error; any other
 * status sets hasError with a message from response.a.c.
 */
public class PaymentSourceCreatorImpl implements PaymentSourceCreator {

    public SecuredDaltavikApi api;
    public q k_scheduler;

    public PaymentSourceCreatorImpl(SecuredDaltavikApi api, q k_scheduler) {
        this.api = api;
        this.k_scheduler = k_scheduler;
    }

    @Override
    public l_2<ErrorViewModel> createExternalAccount(String token) {
        return api
                .addExternalAccount(token)
                .m(PaymentSourceCreatorImpl::mapExternalAccountResponse)
                .r(k_scheduler);
    }

    /**
     * Also used by addExternalAccountSource, which calls the same endpoint.
     */
    public static ErrorViewModel mapExternalAccountResponse(
            e_2 response) throws Exception {
        ErrorViewModel errorViewModel = new ErrorViewModel();

        if (response.a.a.c != 200) {
            errorViewModel.setHasError(true);
            errorViewModel.setMessage(b.y.w.b0(response.a.c.string()));
        }

        return errorViewModel;
    }

    @Override
    public l_2<ErrorViewModel> addPaymentSource(String token) {
        return api
                .addPaymentSource(token)
                .m(PaymentSourceCreatorImpl::mapPaymentSourceResponse)
                .r(k_scheduler);
    }

    /**
     * Same mapping as mapExternalAccountResponse.
     */
    public static ErrorViewModel mapPaymentSourceResponse(
            e_2 response) throws Exception {
        ErrorViewModel errorViewModel = new ErrorViewModel();

        if (response.a.a.c != 200) {
            errorViewModel.setHasError(true);
            errorViewModel.setMessage(b.y.w.b0(response.a.c.string()));
        }

        return errorViewModel;
    }

    /**
     * Same endpoint and mapping as createExternalAccount, so the two behave identically.
     */
    @Override
    public l_2<ErrorViewModel> addExternalAccountSource(String token) {
        return api
                .addExternalAccount(token)
                .m(PaymentSourceCreatorImpl::mapExternalAccountResponse)
                .r(k_scheduler);
    }

    @Override
    public l_2<ErrorViewModel> addSubscriptionPaymentSource(String token) {
        return api
                .addSubscriptionPaymentSource(token)
                .m(PaymentSourceCreatorImpl::mapSubscriptionSourceResponse)
                .r(k_scheduler);
    }

    /**
     * Same mapping as mapExternalAccountResponse.
     */
    public static ErrorViewModel mapSubscriptionSourceResponse(
            e_2 response) throws Exception {
        ErrorViewModel errorViewModel = new ErrorViewModel();

        if (response.a.a.c != 200) {
            errorViewModel.setHasError(true);
            errorViewModel.setMessage(b.y.w.b0(response.a.c.string()));
        }

        return errorViewModel;
    }
}
