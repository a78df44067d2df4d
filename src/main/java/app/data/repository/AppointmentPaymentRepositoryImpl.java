package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.payments.PaymentOrder;

import f.a.l_2;
import f.a.q;

public class AppointmentPaymentRepositoryImpl implements AppointmentPaymentRepository {

    public SecuredDaltavikApi securedApi;

    public q scheduler;

    public AppointmentPaymentRepositoryImpl(SecuredDaltavikApi securedApi, q scheduler) {

        this.securedApi = securedApi;
        this.scheduler = scheduler;

    }

    @Override
    public l_2<PaymentOrder> getPaymentOrder(long apptId) {

        // Uses the by-appointment endpoint, unlike PaymentRepositoryImpl.getPaymentOrder, which
        // looks up by order id.
        return securedApi.getPaymentOrderByApptId(apptId).r(scheduler);

    }

}
