/*
 * Describes an order made from a recommendation: client name, pro flag, creation time text, total,
 * artist compensation, item count, status, hash, brands and products. getBrands and getProductSet
 * never return null and give an empty list instead. getAvailableProducts and getProductsBrands go
 * through those getters, so both work before the lists are set.
 */
package com.daltavik.core.entities.recommendations;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecommendationOrder {

    public int artistCompensation;
    public String clientName;
    public boolean pro;
    public String createdAt;
    public int total;
    public int itemsCount;
    public int status;
    public String hash;
    public List<ProductBrand> brands;
    public List<Product> productSet;

    public int getArtistCompensation() {
        return artistCompensation;
    }
    /**
     * Gets all products in the order that are neither discontinued nor sold out
     */
    public List<Product> getAvailableProducts() {
        // Builds a new list on each call. Of three products where one is discontinued and one has
        // supplyStatus OrderStatus.DONE, only the third is returned.
        List<Product> result = new ArrayList<>();
        for (Product p : getProductSet()) {
            if (!p.isDiscontinued() && !p.isSoldOut()) result.add(p);
        }
        return result;
    }
    public List<ProductBrand> getBrands() {
        // The fallback list is new on each call and never stored, so adding to it changes nothing;
        // brands are attached only through setBrands.
        return brands != null ? brands : new ArrayList<ProductBrand>();
    }
    public String getClientName() {
        return clientName;
    }
    public String getCreatedAt() {
        return createdAt;
    }
    public String getHash() {
        return hash;
    }
    public int getItemsCount() {
        return itemsCount;
    }
    public List<Product> getProductSet() {
        // Same fallback as getBrands: a null productSet yields a new empty list that is not kept.
        return productSet != null ? productSet : new ArrayList<Product>();
    }
    /**
     * Iterates the brands returned by getBrands. Duplicate names are merged by the HashSet, so the joined
     * order is not stable.
     */
    public String getProductsBrands() {
        Set<String> s = new HashSet<>();
        for (ProductBrand b : getBrands()) s.add(b.getName());
        return TextUtils.join(", ", s);
    }
    public int getStatus() {
        return status;
    }
    public int getTotal() {
        return total;
    }
    public boolean isPro() {
        return pro;
    }

    public void setArtistCompensation(int artistCompensation) {
        this.artistCompensation = artistCompensation;
    }
    public void setBrands(List<ProductBrand> brands) {
        this.brands = brands;
    }
    public void setClientName(String clientName) {
        this.clientName = clientName;
    }
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    public void setHash(String hash) {
        this.hash = hash;
    }
    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }
    public void setPro(boolean pro) {
        this.pro = pro;
    }
    public void setProductSet(List<Product> productSet) {
        this.productSet = productSet;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public void setTotal(int total) {
        this.total = total;
    }

}
