/*
 * Declares accepting and declining a payment order, each reported as a Boolean, and fetching a
 * discount solution or a payment order by id.
 */
package app.data.repository;

import com.daltavik.core.entities.payments.DiscountSolution;
import com.daltavik.core.entities.payments.PaymentOrder;

import app.ui.model.booking.SalonDetails;

import io.reactivex.Observable;

public interface PaymentRepository {

    Observable<Boolean> acceptPaymentOrder(SalonDetails salonDetails);

    Observable<Boolean> declinePaymentOrder(long paymentId);

    Observable<DiscountSolution> getDiscountSolution(long paymentId);

    Observable<PaymentOrder> getPaymentOrder(long orderId);

}
