package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.payments.PaymentOrder;

import f.a.l_2;
import f.a.q;

public class PaymentOrderRemoteRepository implements PaymentOrderRepository {

    public SecuredDaltavikApi api;
    public q scheduler;


    public PaymentOrderRemoteRepository(SecuredDaltavikApi api, q scheduler) {
        this.api = api;
        this.scheduler = scheduler;
    }


    /**
     * The parameter is an appointment id. The order is looked up by appointment each time, with no
     * local caching.
     */
    @Override
    public l_2<PaymentOrder> getPaymentOrder(long appointmentId) {
        return api.getPaymentOrderByApptId(appointmentId)
                .r(scheduler);
    }
}
