/*
 * Implements CustomerSource through the subscription customer endpoint, so getCustomer here
 * returns the subscription customer rather than the one from
 * PaymentSourceRepositoryImpl.getCustomer.
 */
package app.payments.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.payments.Customer;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class SubscriptionCustomerRepository implements CustomerSource {

    public SecuredDaltavikApi api;
    public Scheduler k_scheduler;

    public SubscriptionCustomerRepository(SecuredDaltavikApi api, Scheduler k_scheduler) {
        this.api = api;
        this.k_scheduler = k_scheduler;
    }

    /**
     * Subscribed on the injected scheduler, with no mapping; API failures reach the subscriber
     * through onError.
     */
    @Override
    public Observable<Customer> getCustomer() {
        return api
                .getSubscriptionCustomer()
                .subscribeOn(k_scheduler);
    }
}
