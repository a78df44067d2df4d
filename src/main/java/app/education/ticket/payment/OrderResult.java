/*
 * Pairs a created payment order with its result filter. A null or inactive filter makes the
 * checkout presenter show the selection error.
 */
package app.education.ticket.payment;

import com.daltavik.core.entities.education.EducationPaymentOrder;

import app.education.model.SearchFilter;

public class OrderResult {

    public EducationPaymentOrder order;
    public SearchFilter result;

    public OrderResult(EducationPaymentOrder order, SearchFilter result) {
        this.order = order;
        this.result = result;
    }
}
