package com.daltavik.core.entities.payments;

/**
 * The user's referral discount in cents: earned in total and still available.
 */
public class Discount {
    public long total;
    public long available;

    public long getTotal() {
        return total;
    }

    public long getAvailable() {
        return available;
    }
}
