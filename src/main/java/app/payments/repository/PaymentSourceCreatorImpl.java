/*
 * Submits payment tokens to the secured API across three endpoints. createExternalAccount and
 * addExternalAccountSource share both the addExternalAccount endpoint and its mapper. Each mapper
 * classifies the Retrofit Result in two tiers: a transport failure, then a non-200 status. It
 * returns an empty model on success. All requests are subscribed on the injected scheduler.
 */
package app.payments.repository;

import app.data.repository.ErrorBodyParser;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import retrofit2.adapter.rxjava2.Result;

public class PaymentSourceCreatorImpl implements PaymentSourceCreator {

    public SecuredDaltavikApi api;
    public Scheduler k_scheduler;

    public PaymentSourceCreatorImpl(SecuredDaltavikApi api, Scheduler k_scheduler) {
        this.api = api;
        this.k_scheduler = k_scheduler;
    }

    @Override
    public Observable<ErrorViewModel> createExternalAccount(String token) {
        return api
                .addExternalAccount(token)
                .map(PaymentSourceCreatorImpl::mapExternalAccountResponse)
                .subscribeOn(k_scheduler);
    }

    /**
     * Checks isError first because a Retrofit Result that carries an error has no response, so
     * reading the status code would not be possible. A transport failure such as an IOException
     * takes its message from the throwable.
     */
    public static ErrorViewModel mapExternalAccountResponse(
            Result response) throws Exception {
        ErrorViewModel errorViewModel = new ErrorViewModel();

        if (response.isError()) {
            errorViewModel.setHasError(true);
            errorViewModel.setMessage(response.error().getMessage());
        } else if (response.response().code() != 200) {
            errorViewModel.setHasError(true);
            errorViewModel.setMessage(ErrorBodyParser.message(response.response().errorBody().string()));
        }

        return errorViewModel;
    }

    @Override
    public Observable<ErrorViewModel> addPaymentSource(String token) {
        return api
                .addPaymentSource(token)
                .map(PaymentSourceCreatorImpl::mapPaymentSourceResponse)
                .subscribeOn(k_scheduler);
    }

    /**
     * Same two-tier rule as mapExternalAccountResponse, applied to the payment source endpoint.
     */
    public static ErrorViewModel mapPaymentSourceResponse(
            Result response) throws Exception {
        ErrorViewModel errorViewModel = new ErrorViewModel();

        if (response.isError()) {
            errorViewModel.setHasError(true);
            errorViewModel.setMessage(response.error().getMessage());
        } else if (response.response().code() != 200) {
            errorViewModel.setHasError(true);
            errorViewModel.setMessage(ErrorBodyParser.message(response.response().errorBody().string()));
        }

        return errorViewModel;
    }

    /**
     * Behaves exactly like createExternalAccount: same endpoint, same token argument and same
     * mapper.
     */
    @Override
    public Observable<ErrorViewModel> addExternalAccountSource(String token) {
        return api
                .addExternalAccount(token)
                .map(PaymentSourceCreatorImpl::mapExternalAccountResponse)
                .subscribeOn(k_scheduler);
    }

    @Override
    public Observable<ErrorViewModel> addSubscriptionPaymentSource(String token) {
        return api
                .addSubscriptionPaymentSource(token)
                .map(PaymentSourceCreatorImpl::mapSubscriptionSourceResponse)
                .subscribeOn(k_scheduler);
    }

    /**
     * Same two-tier rule again, for the subscription payment source endpoint.
     */
    public static ErrorViewModel mapSubscriptionSourceResponse(
            Result response) throws Exception {
        ErrorViewModel errorViewModel = new ErrorViewModel();

        if (response.isError()) {
            errorViewModel.setHasError(true);
            errorViewModel.setMessage(response.error().getMessage());
        } else if (response.response().code() != 200) {
            errorViewModel.setHasError(true);
            errorViewModel.setMessage(ErrorBodyParser.message(response.response().errorBody().string()));
        }

        return errorViewModel;
    }
}
