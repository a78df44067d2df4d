package com.daltavik.core.entities.payments;

import java.io.Serializable;

/**
 * A saved card carried to the expiry editor: which card, how it shows, its expiry, and the mode
 * telling which card it is (0 payment source, 1 subscription, 2 payout card).
 */
public class CardBundle implements Serializable {
    public String id;
    public String brand;
    public String lastNumbers;
    public int expiryMonth;
    public int expiryYear;
    public int mode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLastNumbers() {
        return lastNumbers;
    }

    public void setLastNumbers(String lastNumbers) {
        this.lastNumbers = lastNumbers;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
