/*
 * getCheckoutOrder loads an order for a course and ticket count together with payment cards;
 * createCheckout submits an order by key, card and code.
 */
package app.education.repository.accounts;

import app.education.ticket.payment.OrderResult;
import app.education.ticket.payment.PaymentResult;

import io.reactivex.Observable;

public interface CheckoutRepository {
    Observable<PaymentResult> getCheckoutOrder(boolean canLoadCards, long courseId, int ticketCount);

    Observable<OrderResult> createCheckout(String publicKey, String cardId, String orderCode);
}
