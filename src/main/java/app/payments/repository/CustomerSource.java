package app.payments.repository;

import com.daltavik.core.entities.payments.Customer;

import f.a.l_2;

/**
 * Single customer lookup; SubscriptionCustomerRepository implements it with the subscription
 * customer call.
 */
public interface CustomerSource {

    l_2<Customer> getCustomer();
}
