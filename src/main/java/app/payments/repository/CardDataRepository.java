package app.payments.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.payments.CardBundle;
import com.daltavik.core.ui.viewModels.common.ErrorViewModel;

import f.a.l_2;
import f.a.q;

import i.d0;
import i.r;

import java.util.Locale;

import m.r.a.e_2;

/**
 * All three updates send the same card form to modifyCardData, differing only in the
 * "subscription", "external" or "source" argument.
 */
public class CardDataRepository implements CardDataSource {

    public SecuredDaltavikApi api;
    public q k_scheduler;

    public CardDataRepository(SecuredDaltavikApi api, q k_scheduler) {
        this.api = api;
        this.k_scheduler = k_scheduler;
    }

    @Override
    public l_2<ErrorViewModel> updateSubscriptionCard(CardBundle cardBundle) {
        return api
                .modifyCardData(buildCardFormBody(cardBundle), "subscription")
                .m(CardDataRepository::mapSubscriptionResponse)
                .r(k_scheduler);
    }

    /**
     * Always returns a view model; hasError is set only when the status is not 200, e.g. 204, with
     * the message derived from response.a.c.
     */
    public static ErrorViewModel mapSubscriptionResponse(
            e_2 response) throws Exception {
        ErrorViewModel errorViewModel = new ErrorViewModel();

        if (response.a.a.c != 200) {
            errorViewModel.setHasError(true);
            errorViewModel.setMessage(b.y.w.b0(response.a.c.string()));
        }

        return errorViewModel;
    }

    @Override
    public l_2<ErrorViewModel> updateExternalCard(CardBundle cardBundle) {
        return api
                .modifyCardData(buildCardFormBody(cardBundle), "external")
                .m(CardDataRepository::mapExternalResponse)
                .r(k_scheduler);
    }

    /**
     * Same mapping as mapSubscriptionResponse.
     */
    public static ErrorViewModel mapExternalResponse(
            e_2 response) throws Exception {
        ErrorViewModel errorViewModel = new ErrorViewModel();

        if (response.a.a.c != 200) {
            errorViewModel.setHasError(true);
            errorViewModel.setMessage(b.y.w.b0(response.a.c.string()));
        }

        return errorViewModel;
    }

    @Override
    public l_2<ErrorViewModel> updateSourceCard(CardBundle cardBundle) {
        return api
                .modifyCardData(buildCardFormBody(cardBundle), "source")
                .m(CardDataRepository::mapSourceResponse)
                .r(k_scheduler);
    }

    /**
     * Same mapping as mapSubscriptionResponse.
     */
    public static ErrorViewModel mapSourceResponse(
            e_2 response) throws Exception {
        ErrorViewModel errorViewModel = new ErrorViewModel();

        if (response.a.a.c != 200) {
            errorViewModel.setHasError(true);
            errorViewModel.setMessage(b.y.w.b0(response.a.c.string()));
        }

        return errorViewModel;
    }

    /**
     * Country is fixed to "US". expYear expects a two-digit year, which gets the prefix "20": 27
     * becomes "2027".
     */
    public final d0 buildCardFormBody(CardBundle cardBundle) {
        r.a_2 formBodyBuilder = new r.a_2();
        formBodyBuilder.a("country", "US");
        formBodyBuilder.a("expMonth",
                String.valueOf(cardBundle.getExpiryMonth()));
        formBodyBuilder.a("expYear",
                String.format(Locale.getDefault(),
                        "20%d", cardBundle.getExpiryYear()));
        formBodyBuilder.a("cardId", cardBundle.getId());

        return formBodyBuilder.b();
    }
}
