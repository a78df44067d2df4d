/*
 * Builds the body for a professional's order: shipping address id, taxes, shipping cost,
 * recommendation hash and the ordered items. Each Product passed in is reduced to a
 * ShippingProduct carrying only its id and count. Fields are public and mirrored by getters.
 */
package com.daltavik.core.data.network.requests.recommendations;

import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.ShippingProduct;

import java.util.ArrayList;
import java.util.List;

public class CreateProfessionalOrderRequest {

    public long shippingAddressId;
    public int taxes;
    public int shippingCost;
    public String recommendationHash;
    public List<ShippingProduct> products;


    /**
     * Takes taxes and shippingCost before recommendationHash, unlike
     * CreateClientRecommendationOrderRequest, so keep the argument order in mind when switching
     * between the two.
     */
    public CreateProfessionalOrderRequest(long shippingAddressId,
                                          int taxes,
                                          int shippingCost,
                                          String recommendationHash,
                                          List<Product> products) {
        this.shippingAddressId = shippingAddressId;
        this.taxes = taxes;
        this.shippingCost = shippingCost;
        this.recommendationHash = recommendationHash;
        // A fresh list is filled from the caller's products, so later edits to that list do not
        // reach the request; null products throws NullPointerException, empty products gives an
        // empty list.
        this.products = new ArrayList<>();
        for (Product product : products) {
            this.products.add(new ShippingProduct(product.getId(), product.getCount()));
        }
    }


    public List<ShippingProduct> getProducts() {
        return products;
    }

    public String getRecommendationHash() {
        return recommendationHash;
    }

    public long getShippingAddressId() {
        return shippingAddressId;
    }

    public int getShippingCost() {
        return shippingCost;
    }

    public int getTaxes() {
        return taxes;
    }
}
