package com.daltavik.core.entities.payments;

/**
 * The identity document uploaded for a payout account person: the ids of its front and back
 * images, null for a side not uploaded.
 */
public class VerificationDocument {
    public String front;
    public String back;

    public String getFront() {
        return front;
    }

    public String getBack() {
        return back;
    }
}
