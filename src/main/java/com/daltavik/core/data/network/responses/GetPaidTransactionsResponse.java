/*
 * Wraps the list of paid-out transactions read from the JSON key "data".
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.payments.GetPaidTransaction;

import java.util.ArrayList;
import java.util.List;

public class GetPaidTransactionsResponse {

    @JsonProperty("data")
    public List<GetPaidTransaction> transactions;


    public List<GetPaidTransaction> getTransactions() {
        // If no list was read, a new empty list is returned on every call, so callers never see
        // null.
        return (transactions == null) ? new ArrayList<GetPaidTransaction>() : transactions;
    }

    public void setTransactions(List<GetPaidTransaction> transactions) {
        this.transactions = transactions;
    }
}
