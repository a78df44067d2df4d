/*
 * Sends a card's expiry update to one shared modifyCardData endpoint for three card kinds, passing
 * "subscription", "external" or "source" as the second argument. Each kind has its own mapper, but
 * all three turn the Retrofit Result into an ErrorViewModel by the same rule. The form body comes
 * from buildCardFormBody, and every request is subscribed on the injected scheduler.
 */
package app.payments.repository;

import app.data.repository.ErrorBodyParser;
import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import okhttp3.RequestBody;
import okhttp3.FormBody;

import java.util.Locale;

import retrofit2.adapter.rxjava2.Result;

public class CardDataRepository implements CardDataSource {

    public SecuredDaltavikApi api;
    public Scheduler k_scheduler;

    public CardDataRepository(SecuredDaltavikApi api, Scheduler k_scheduler) {
        this.api = api;
        this.k_scheduler = k_scheduler;
    }

    @Override
    public Observable<ErrorViewModel> updateSubscriptionCard(CardBundle cardBundle) {
        return api
                .modifyCardData(buildCardFormBody(cardBundle), "subscription")
                .map(CardDataRepository::mapSubscriptionResponse)
                .subscribeOn(k_scheduler);
    }

    /**
     * Always returns a non-null model. On status 200 it is left as constructed, with no error flag
     * set. Any other code marks it failed.
     */
    public static ErrorViewModel mapSubscriptionResponse(
            Result response) throws Exception {
        ErrorViewModel errorViewModel = new ErrorViewModel();

        if (response.response().code() != 200) {
            errorViewModel.setHasError(true);
            // The message is the parsed error body when one exists, otherwise the HTTP reason
            // phrase, so a 404 with no body gives a message such as "Not Found".
            errorViewModel.setMessage(response.response().errorBody() == null ? response.response().message() : ErrorBodyParser.message(response.response().errorBody().string()));
        }

        return errorViewModel;
    }

    /**
     * Same endpoint and form as updateSubscriptionCard; only the "external" kind and its mapper
     * differ.
     */
    @Override
    public Observable<ErrorViewModel> updateExternalCard(CardBundle cardBundle) {
        return api
                .modifyCardData(buildCardFormBody(cardBundle), "external")
                .map(CardDataRepository::mapExternalResponse)
                .subscribeOn(k_scheduler);
    }

    public static ErrorViewModel mapExternalResponse(
            Result response) throws Exception {
        ErrorViewModel errorViewModel = new ErrorViewModel();

        if (response.response().code() != 200) {
            errorViewModel.setHasError(true);
            errorViewModel.setMessage(response.response().errorBody() == null ? response.response().message() : ErrorBodyParser.message(response.response().errorBody().string()));
        }

        return errorViewModel;
    }

    /**
     * Same endpoint and form again, with the "source" kind.
     */
    @Override
    public Observable<ErrorViewModel> updateSourceCard(CardBundle cardBundle) {
        return api
                .modifyCardData(buildCardFormBody(cardBundle), "source")
                .map(CardDataRepository::mapSourceResponse)
                .subscribeOn(k_scheduler);
    }

    public static ErrorViewModel mapSourceResponse(
            Result response) throws Exception {
        ErrorViewModel errorViewModel = new ErrorViewModel();

        if (response.response().code() != 200) {
            errorViewModel.setHasError(true);
            errorViewModel.setMessage(response.response().errorBody() == null ? response.response().message() : ErrorBodyParser.message(response.response().errorBody().string()));
        }

        return errorViewModel;
    }

    /**
     * Builds the URL-encoded form shared by all three update calls. The country is always "US",
     * and the card id tells the server which card to change.
     */
    public final RequestBody buildCardFormBody(CardBundle cardBundle) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        formBodyBuilder.add("country", "US");
        // The month is sent unpadded, so 3 becomes "3", not "03".
        formBodyBuilder.add("expMonth",
                String.valueOf(cardBundle.getExpiryMonth()));
        // Expects a two-digit year and prefixes "20", so 27 becomes "2027". Locale.US keeps the
        // digits ASCII.
        formBodyBuilder.add("expYear",
                String.format(Locale.US,
                        "20%d", cardBundle.getExpiryYear()));
        formBodyBuilder.add("cardId", cardBundle.getId());

        return formBodyBuilder.build();
    }
}
