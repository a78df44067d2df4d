/*
 * Pairs a customer id with a payment source id for submitting a ticket order. Both are mutable
 * strings stored as given, with no null or format checks.
 */
package com.daltavik.core.data.network.requests.education;

public class SubmitTicketOrderRequest {
    public String customerId;
    public String paymentSourceId;

    public SubmitTicketOrderRequest(final String customerId, final String paymentSourceId) {
        this.customerId = customerId;
        this.paymentSourceId = paymentSourceId;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public String getPaymentSourceId() {
        return this.paymentSourceId;
    }

    public void setCustomerId(final String customerId) {
        this.customerId = customerId;
    }

    public void setPaymentSourceId(final String paymentSourceId) {
        this.paymentSourceId = paymentSourceId;
    }
}
