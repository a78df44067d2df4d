/*
 * Maps one payout bank account from the payment service's JSON: its id, its bank name, the last
 * four digits (key last4) and whether it is the default for its currency.
 */
package com.daltavik.core.entities.payments;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A bank account that payouts go to.
 */
public class BankAccount {
    public String id;
    @JsonProperty("bank_name")
    public String bankName;
    @JsonProperty("last4")
    public String lastNumbers;
    @JsonProperty("default_for_currency")
    public boolean defaultForCurrency;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getLastNumbers() {
        return lastNumbers;
    }

    public boolean isDefaultForCurrency() {
        return defaultForCurrency;
    }
}
