package app.payments.repository;

import com.daltavik.core.entities.payments.Customer;

import f.a.l_2;

/**
 * Reads the customer and changes its saved payment sources.
 */
public interface PaymentSourceRepository {

    l_2<Customer> getCustomer();

    l_2<Customer> deletePaymentSource(String sourceId);

    l_2<Customer> setDefaultPaymentSource(String sourceId);
}
