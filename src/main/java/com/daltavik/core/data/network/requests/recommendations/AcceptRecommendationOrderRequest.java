/*
 * Holds the payment source sent when accepting a recommendation order; the constructor sets it and
 * the getter reads it back.
 */
package com.daltavik.core.data.network.requests.recommendations;

public class AcceptRecommendationOrderRequest {

    public String paymentSource;


    public AcceptRecommendationOrderRequest(String paymentSource) {
        this.paymentSource = paymentSource;
    }

    public String getPaymentSource() {
        return paymentSource;
    }
}
