/*
 * Maps one card from the payment service's JSON, with snake_case keys such as exp_month and last4
 * renamed through JsonProperty. Only the brand, the expiry, the last digits, the customer field
 * and the default-for-currency flag are held.
 */
package com.daltavik.core.entities.payments;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A payment card as the payment service describes it (number never included).
 */
public class Card {
    public String id;
    public String brand;
    /**
     * Month and year stay separate ints, in the form the service sends them.
     */
    @JsonProperty("exp_month")
    public int expiryMonth;
    @JsonProperty("exp_year")
    public int expiryYear;
    @JsonProperty("last4")
    public String lastNumbers;
    public String customer;
    @JsonProperty("default_for_currency")
    public boolean defaultForCurrency;

    public String getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }

    public String getLastNumbers() {
        return lastNumbers;
    }

    public String getCustomer() {
        return customer;
    }

    public boolean isDefaultForCurrency() {
        return defaultForCurrency;
    }
}
