package app.data.repository;

import com.daltavik.core.entities.payments.DiscountSolution;
import com.daltavik.core.entities.payments.PaymentOrder;

import app.ui.model.booking.SalonDetails;

import f.a.l_2;

/**
 * Accept and decline report success as a Boolean rather than returning the server response.
 */
public interface PaymentRepository {

    l_2<Boolean> acceptPaymentOrder(SalonDetails salonDetails);

    l_2<Boolean> declinePaymentOrder(long paymentId);

    l_2<DiscountSolution> getDiscountSolution(long paymentId);

    l_2<PaymentOrder> getPaymentOrder(long orderId);

}
