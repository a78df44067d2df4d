/*
 * Pairs loaded order details with a result filter. A null or inactive filter means the details are
 * shown to the user.
 */
package app.education.ticket.payment;

import app.education.model.SearchFilter;

public class PaymentResult {

    public PaymentOrderDetails purchase;
    public SearchFilter result;

    public PaymentResult(PaymentOrderDetails purchase, SearchFilter result) {
        this.purchase = purchase;
        this.result = result;
    }
}
