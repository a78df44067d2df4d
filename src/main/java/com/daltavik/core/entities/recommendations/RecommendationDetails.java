/*
 * Holds one recommendation's details: who recommended it, the artist and salon names, a date
 * string, a free shipping amount as an int, a validity flag and the recommended products.
 * productSet starts as an empty list, so a new instance yields no products rather than null until
 * setProductSet replaces it.
 */
package com.daltavik.core.entities.recommendations;

import java.util.ArrayList;
import java.util.List;

public class RecommendationDetails {

    public String recommendationDate;
    public String recommendedBy;
    public String recommendedByArtistName;
    public String recommendedBySalonName;
    public int freeShippingCents;
    public boolean isValid;
    /**
     * setProductSet can replace this list with null, after which getProductSet returns null too,
     * because that getter has no fallback.
     */
    public List<Product> productSet = new ArrayList<>();

    public int getFreeShippingCents() {
        return freeShippingCents;
    }
    public List<Product> getProductSet() {
        return productSet;
    }
    public String getRecommendationDate() {
        return recommendationDate;
    }
    public String getRecommendedBy() {
        return recommendedBy;
    }
    public String getRecommendedByArtistName() {
        return recommendedByArtistName;
    }
    public String getRecommendedBySalonName() {
        return recommendedBySalonName;
    }
    public boolean isValid() {
        return isValid;
    }

    public void setFreeShippingCents(int freeShippingCents) {
        this.freeShippingCents = freeShippingCents;
    }
    public void setIsValid(boolean valid) {
        isValid = valid;
    }
    public void setProductSet(List<Product> productSet) {
        this.productSet = productSet;
    }
    public void setRecommendationDate(String recommendationDate) {
        this.recommendationDate = recommendationDate;
    }
    public void setRecommendedBy(String recommendedBy) {
        this.recommendedBy = recommendedBy;
    }
    public void setRecommendedByArtistName(String recommendedByArtistName) {
        this.recommendedByArtistName = recommendedByArtistName;
    }
    public void setRecommendedBySalonName(String recommendedBySalonName) {
        this.recommendedBySalonName = recommendedBySalonName;
    }

}
