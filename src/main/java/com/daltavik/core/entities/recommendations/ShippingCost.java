/*
 * Carries two integer settings, an artist compensation percent and a free-shipping amount, through
 * plain getters and setters with no checks or derived values.
 */
package com.daltavik.core.entities.recommendations;

public class ShippingCost {

    public int artistCompensationPercent;
    public int freeShippingCents;

    public ShippingCost() {

    }

    public int getArtistCompensationPercent() {
        return artistCompensationPercent;
    }

    public int getFreeShippingCents() {
        return freeShippingCents;
    }

    public void setArtistCompensationPercent(int artistCompensationPercent) {
        this.artistCompensationPercent = artistCompensationPercent;
    }

    public void setFreeShippingCents(int freeShippingCents) {
        this.freeShippingCents = freeShippingCents;
    }
}
