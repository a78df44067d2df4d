/*
 * Fetches an appointment's payment order by passing the appointment id straight to
 * securedApi.getPaymentOrderByApptId; the result is neither mapped nor cached, and the call
 * subscribes on the injected scheduler.
 */
package app.data.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.payments.PaymentOrder;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class AppointmentPaymentRepositoryImpl implements AppointmentPaymentRepository {

    public SecuredDaltavikApi securedApi;

    public Scheduler scheduler;

    public AppointmentPaymentRepositoryImpl(SecuredDaltavikApi securedApi, Scheduler scheduler) {

        this.securedApi = securedApi;
        this.scheduler = scheduler;

    }

    @Override
    public Observable<PaymentOrder> getPaymentOrder(long apptId) {

        return securedApi.getPaymentOrderByApptId(apptId).subscribeOn(scheduler);

    }

}
