package app.education.repository.accounts;

import app.education.ticket.payment.OrderResult;
import app.education.ticket.payment.PaymentResult;

import f.a.l_2;

/**
 * Loads a ticket order together with cards, then submits an order by its code.
 */
public interface CheckoutRepository {
    l_2<PaymentResult> getCheckoutOrder(boolean canLoadCards, long courseId, int ticketCount);

    l_2<OrderResult> createCheckout(String publicKey, String cardId, String orderCode);
}
