package app.payments.repository;

import com.daltavik.core.data.network.SecuredDaltavikApi;
import com.daltavik.core.entities.payments.Customer;

import f.a.l_2;
import f.a.q;

/**
 * Reads the customer through getSubscriptionCustomer, not the getCustomer call used by
 * PaymentSourceRepositoryImpl.
 */
public class SubscriptionCustomerRepository implements CustomerSource {

    public SecuredDaltavikApi api;
    public q k_scheduler;

    public SubscriptionCustomerRepository(SecuredDaltavikApi api, q k_scheduler) {
        this.api = api;
        this.k_scheduler = k_scheduler;
    }

    @Override
    public l_2<Customer> getCustomer() {
        return api
                .getSubscriptionCustomer()
                .r(k_scheduler);
    }
}
