/*
 * Two booleans that tell whether the artist has recommendations and whether the artist has orders,
 * each with a getter named after the field and a setter.
 */
package com.daltavik.core.entities.recommendations;

public class RecommendationFlowFlags {

    public boolean hasArtistRecommendations;
    public boolean hasArtistOrders;

    public boolean hasArtistOrders() {
        return hasArtistOrders;
    }
    public boolean hasArtistRecommendations() {
        return hasArtistRecommendations;
    }
    public void setHasArtistOrders(boolean hasArtistOrders) {
        this.hasArtistOrders = hasArtistOrders;
    }
    public void setHasArtistRecommendations(boolean hasArtistRecommendations) {
        this.hasArtistRecommendations = hasArtistRecommendations;
    }

}
