package com.daltavik.core.entities.recommendations;

/**
 * A product and how many of it to ship.
 */
public class ShippingProduct {
    public long productId;
    public int count;

    public ShippingProduct(long productId, int count) {
        this.productId = productId;
        this.count = count;
    }

    public long getProductId() {
        return productId;
    }

    public int getCount() {
        return count;
    }
}
