/*
 * Declares one operation: fetching the current Customer as an observable.
 */
package app.payments.repository;

import com.daltavik.core.entities.payments.Customer;

import io.reactivex.Observable;

public interface CustomerSource {

    Observable<Customer> getCustomer();
}
