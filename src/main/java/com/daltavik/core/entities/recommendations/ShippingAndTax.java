/*
 * Holds taxes, a shipping cost and a product list, and derives totals from them. getOrderTotal
 * adds shipping and taxes to getProductsTotalPrice, which sums each product's sales price times
 * its count. isFreeShipping is true only when the shipping cost is exactly zero.
 */
package com.daltavik.core.entities.recommendations;

import java.util.List;

public class ShippingAndTax {

    public int taxes;
    public int shippingCost;
    public List<Product> products;

    public ShippingAndTax() {

    }

    /**
     * Example: shipping 500, taxes 80, and products priced 1000 with count 2 and 300 with count 1
     * give 500 + 80 + 2300 = 2880.
     */
    public int getOrderTotal() {
        return getShippingCost() + getTaxes() + this.getProductsTotalPrice();
    }

    public List<Product> getProducts() {
        return products;
    }

    /**
     * Returns 0 when products is null or empty. Otherwise it adds salesPrice × count for each
     * entry, so a product with count 0 adds nothing.
     */
    public int getProductsTotalPrice() {
        int total = 0;
        if (this.products != null && !this.products.isEmpty()) {
            for(Product product : this.products) {
                int salesPrice = product.getSalesPrice();
                total += (salesPrice)  * product.getCount();
            }
        }

        return total;
    }

    public int getShippingCost() {
        return shippingCost;
    }

    public int getTaxes() {
        return taxes;
    }

    /**
     * Any non-zero shippingCost, including a negative one, counts as not free.
     */
    public boolean isFreeShipping() {
        return getShippingCost() == 0;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public void setShippingCost(int shippingCost) {
        this.shippingCost = shippingCost;
    }

    public void setTaxes(int taxes) {
        this.taxes = taxes;
    }
}
