/*
 * Declares customer operations: fetching the customer, deleting a payment source and choosing the
 * default payment source.
 */
package app.payments.repository;

import com.daltavik.core.entities.payments.Customer;

import io.reactivex.Observable;

public interface PaymentSourceRepository {

    Observable<Customer> getCustomer();

    Observable<Customer> deletePaymentSource(String sourceId);

    Observable<Customer> setDefaultPaymentSource(String sourceId);
}
