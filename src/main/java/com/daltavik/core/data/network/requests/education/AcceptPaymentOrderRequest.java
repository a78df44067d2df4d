/*
 * Carries the payment source, tip amount and discount choice for accepting an order, exposed both
 * as public fields and through getters.
 */
package com.daltavik.core.data.network.requests.education;

import com.daltavik.core.entities.payments.DiscountSolution;

public class AcceptPaymentOrderRequest {
    public String paymentSourceId;
    /**
     * Stored exactly as passed, with no range check.
     */
    public long tipValueCent;
    public DiscountSolution discountSolution;


    public AcceptPaymentOrderRequest(String paymentSourceId,
                                     long tipValueCent,
                                     DiscountSolution discountSolution) {
        this.paymentSourceId = paymentSourceId;
        this.tipValueCent = tipValueCent;
        this.discountSolution = discountSolution;
    }

    /**
     * Passes its arguments to the constructor unchanged and in the same order, so stripeToken
     * becomes paymentSourceId and tips becomes tipValueCent.
     */
    public static AcceptPaymentOrderRequest create(String stripeToken, long tips, DiscountSolution discount) {
        return new AcceptPaymentOrderRequest(stripeToken, tips, discount);
    }

    public DiscountSolution getDiscountSolution() {
        return discountSolution;
    }

    public String getPaymentSourceId() {
        return paymentSourceId;
    }

    public long getTipValueCent() {
        return tipValueCent;
    }
}
