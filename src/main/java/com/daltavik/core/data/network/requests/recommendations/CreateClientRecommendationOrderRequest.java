/*
 * Builds the body for placing a client order from a recommendation: a shipping address id, the
 * recommendation hash, taxes, shipping cost and the ordered items. The constructor reduces each
 * Product to a ShippingProduct that keeps only its id and count, so no other product data is sent.
 * Fields are public and also readable through getters.
 */
package com.daltavik.core.data.network.requests.recommendations;

import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.ShippingProduct;

import java.util.ArrayList;
import java.util.List;

public class CreateClientRecommendationOrderRequest {

    public long shippingAddressId;
    public String recommendationHash;
    public List<ShippingProduct> products;
    public int taxes;
    public int shippingCost;


    public CreateClientRecommendationOrderRequest(long shippingAddressId,
                                                  String recommendationHash,
                                                  int taxes,
                                                  int shippingCost,
                                                  List<Product> products) {
        this.shippingAddressId = shippingAddressId;
        this.recommendationHash = recommendationHash;
        this.taxes = taxes;
        this.shippingCost = shippingCost;
        // A new list is built because the element type changes; a null products argument throws
        // NullPointerException in the loop, and an empty one leaves this list empty.
        this.products = new ArrayList<>();
        for (Product product : products) {
            // Order is kept: products (id 5, count 2) and (id 9, count 1) become two
            // ShippingProduct entries in that same order.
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
