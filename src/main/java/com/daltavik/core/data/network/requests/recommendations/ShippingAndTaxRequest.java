/*
 * Request for shipping and tax figures for a set of products sent to a stored address identified
 * by its id.
 */
package com.daltavik.core.data.network.requests.recommendations;

import com.daltavik.core.entities.recommendations.Product;
import com.daltavik.core.entities.recommendations.ShippingProduct;

import java.util.ArrayList;
import java.util.List;

public class ShippingAndTaxRequest {

    public long shippingAddressId;
    public List<ShippingProduct> products;


    public ShippingAndTaxRequest(long shippingAddressId,
                                 List<Product> products) {
        this.shippingAddressId = shippingAddressId;
        // Each Product is cut down to its id and count in input order; a null list throws in the
        // loop and an empty one yields an empty products list.
        this.products = new ArrayList<>();
        for (Product product : products) {
            this.products.add(new ShippingProduct(product.getId(), product.getCount()));
        }
    }


    public List<ShippingProduct> getProducts() {
        return products;
    }

    public long getShippingAddressId() {
        return shippingAddressId;
    }
}
