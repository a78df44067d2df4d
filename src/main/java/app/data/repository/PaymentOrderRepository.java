/*
 * Contract for fetching a single payment order by id as an Observable.
 */
package app.data.repository;

import com.daltavik.core.entities.payments.PaymentOrder;

import io.reactivex.Observable;

public interface PaymentOrderRepository {

    Observable<PaymentOrder> getPaymentOrder(long id);
}
