/*
 * Holds an amount in cents reserved from a discount, together with its reason.
 */
package com.daltavik.core.entities.payments;

/**
 * Amount (in cents) reserved from a discount, and why.
 */
public class DiscountSolution {
    public long reservedAmount;
    public String reason;

    public DiscountSolution() {
    }

    /**
     * The empty constructor leaves the amount at 0 and the reason null; this one sets both.
     */
    public DiscountSolution(long reservedAmount, String reason) {
        this.reservedAmount = reservedAmount;
        this.reason = reason;
    }

    public long getReservedAmount() {
        return reservedAmount;
    }

    public String getReason() {
        return reason;
    }
}
