/*
 * Fetches the payment order tied to an appointment through the secured API. The request is
 * subscribed on the injected scheduler, so it runs there.
 */
package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.payments.PaymentOrder;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class PaymentOrderRemoteRepository implements PaymentOrderRepository {

    public SecuredDaltavikApi api;
    public Scheduler scheduler;


    public PaymentOrderRemoteRepository(SecuredDaltavikApi api, Scheduler scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }


    @Override
    public Observable<PaymentOrder> getPaymentOrder(long appointmentId) {
        // The interface calls this parameter id, and here it is passed to the by-appointment
        // endpoint.
        return api.getPaymentOrderByApptId(appointmentId)
                .subscribeOn(scheduler);
    }
}
