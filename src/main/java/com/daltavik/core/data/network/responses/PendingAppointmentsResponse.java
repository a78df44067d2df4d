/*
 * Wraps the PaymentOrder list read from the JSON key "data".
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.payments.PaymentOrder;

import java.util.ArrayList;
import java.util.List;

public class PendingAppointmentsResponse {

    @JsonProperty("data")
    public List<PaymentOrder> paymentOrders;


    public List<PaymentOrder> getPaymentOrders() {
        // When the list is missing, each call gets a new empty list, so items added to it are not
        // kept.
        return (paymentOrders == null) ? new ArrayList<PaymentOrder>() : paymentOrders;
    }

    public void setPaymentOrders(List<PaymentOrder> paymentOrders) {
        this.paymentOrders = paymentOrders;
    }
}
