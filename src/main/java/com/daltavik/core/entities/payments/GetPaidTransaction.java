package com.daltavik.core.entities.payments;

import com.daltavik.core.data.network.serialization.TransactionPaymentSourceDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

/**
 * A payout or payment the professional received.
 */
public class GetPaidTransaction {
    public Integer amount;
    public String amountOrigin;
    public long date;
    public String status;
    @JsonDeserialize(using = TransactionPaymentSourceDeserializer.class)
    public TransactionPaymentSource paymentSource;

    public Integer getAmount() {
        return amount;
    }

    public String getAmountOrigin() {
        return amountOrigin;
    }

    public long getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public TransactionPaymentSource getPaymentSource() {
        return paymentSource;
    }

    /**
     * Ordinals matter: the list colours the first two green, the next two orange, the last two red.
     */
    public enum Status {
        SUCCEEDED, PAID, PENDING, IN_TRANSIT, CANCELED, FAILED
    }
}
