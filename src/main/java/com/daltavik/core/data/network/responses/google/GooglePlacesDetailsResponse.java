/*
 * Holds a place-details reply bound by Jackson, mapping the JSON "result" object into
 * placeDetails; without a "result" key the field stays null.
 */
package com.daltavik.core.data.network.responses.google;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.google.GooglePlaceDetails;

public class GooglePlacesDetailsResponse {

    @JsonProperty("result")
    public GooglePlaceDetails placeDetails;

    public GooglePlaceDetails getPlaceDetails() {
        return placeDetails;
    }

    public void setPlaceDetails(GooglePlaceDetails placeDetails) {
        this.placeDetails = placeDetails;
    }
}
