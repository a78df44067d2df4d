package app.payments.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.payments.Customer;

import f.a.l_2;
import f.a.q;

/**
 * Each method passes the API result through unchanged; status codes are not mapped into an
 * ErrorViewModel here.
 */
public class PaymentSourceRepositoryImpl implements PaymentSourceRepository {

    public SecuredDaltavikApi api;
    public q k_scheduler;

    public PaymentSourceRepositoryImpl(SecuredDaltavikApi api, q k_scheduler) {
        this.api = api;
        this.k_scheduler = k_scheduler;
    }

    @Override
    public l_2<Customer> deletePaymentSource(String sourceId) {
        return api
                .deletePaymentSource(sourceId)
                .r(k_scheduler);
    }

    @Override
    public l_2<Customer> getCustomer() {
        return api
                .getCustomer()
                .r(k_scheduler);
    }

    @Override
    public l_2<Customer> setDefaultPaymentSource(String sourceId) {
        return api
                .setDefaultPaymentSource(sourceId)
                .r(k_scheduler);
    }
}
