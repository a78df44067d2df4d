/*
 * Implements PaymentSourceRepository by passing each secured API observable through unchanged,
 * subscribed on the injected scheduler. Each of the three calls emits the Customer the API
 * returns, including after a deletion or a default change. HTTP failures reach callers through
 * onError, not through an error model.
 */
package app.payments.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.payments.Customer;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class PaymentSourceRepositoryImpl implements PaymentSourceRepository {

    public SecuredDaltavikApi api;
    public Scheduler k_scheduler;

    public PaymentSourceRepositoryImpl(SecuredDaltavikApi api, Scheduler k_scheduler) {
        this.api = api;
        this.k_scheduler = k_scheduler;
    }

    @Override
    public Observable<Customer> deletePaymentSource(String sourceId) {
        return api
                .deletePaymentSource(sourceId)
                .subscribeOn(k_scheduler);
    }

    @Override
    public Observable<Customer> getCustomer() {
        return api
                .getCustomer()
                .subscribeOn(k_scheduler);
    }

    @Override
    public Observable<Customer> setDefaultPaymentSource(String sourceId) {
        return api
                .setDefaultPaymentSource(sourceId)
                .subscribeOn(k_scheduler);
    }
}
