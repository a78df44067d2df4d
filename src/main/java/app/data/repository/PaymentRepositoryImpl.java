/*
 * Drives payment orders over the secured API: accepting builds a request from SalonDetails with
 * amounts converted to cents, declining sends the id alone, and the two lookups forward their id
 * unchanged. All calls subscribe on the injected scheduler.
 */
package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.data.network.requests.education.AcceptPaymentOrderRequest;
import com.daltavik.core.entities.payments.DiscountSolution;
import com.daltavik.core.entities.payments.PaymentOrder;

import app.ui.model.booking.SalonDetails;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class PaymentRepositoryImpl implements PaymentRepository {

    public SecuredDaltavikApi securedApi;

    public Scheduler scheduler;

    public PaymentRepositoryImpl(SecuredDaltavikApi securedApi, Scheduler scheduler) {

        this.securedApi = securedApi;
        this.scheduler = scheduler;

    }

    /**
     * tip and referralBonus are multiplied by 100 and rounded to the cent the screen shows: 10.8875f becomes 1089.
     * A null discountReason is sent as an empty string.
     */
    @Override
    public Observable<Boolean> acceptPaymentOrder(SalonDetails salonDetails) {

        // Amounts are sent in cents
        AcceptPaymentOrderRequest request = AcceptPaymentOrderRequest.create(salonDetails.sourceId,
                Math.round(salonDetails.tip * 100.0f), new DiscountSolution(Math.round(salonDetails.referralBonus * 100.0f),
                        salonDetails.discountReason == null ? "" : salonDetails.discountReason));

        // A referralBonus of 2.5f goes into the DiscountSolution as 250. salonDetails.id goes in
        // the call, while sourceId goes in the request body. RxJava 2 never emits null, so every
        // emitted response maps to true; a failed call reaches subscribers as onError, not false.
        return securedApi.acceptPaymentOrder(salonDetails.id, request)
                .map(response -> response != null).subscribeOn(scheduler);

    }

    @Override
    public Observable<Boolean> declinePaymentOrder(long paymentId) {

        // Same mapping as acceptPaymentOrder: a response means true.
        return securedApi.declinePaymentOrder(paymentId)
                .map(response -> response != null).subscribeOn(scheduler);

    }

    @Override
    public Observable<DiscountSolution> getDiscountSolution(long appointmentId) {

        return securedApi.getDiscountSolution(appointmentId).subscribeOn(scheduler);

    }

    @Override
    public Observable<PaymentOrder> getPaymentOrder(long orderId) {

        return securedApi.getPaymentOrder(orderId).subscribeOn(scheduler);

    }

}
