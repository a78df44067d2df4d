package app.education.ticket.payment;

import app.education.model.SearchFilter2;

/**
 * Result of loading order details. A null or inactive result means the load succeeded.
 */
public class PaymentResult {

    public PaymentOrderDetails purchase;
    public SearchFilter2 result;

    public PaymentResult(PaymentOrderDetails purchase, SearchFilter2 result) {
        this.purchase = purchase;
        this.result = result;
    }
}
