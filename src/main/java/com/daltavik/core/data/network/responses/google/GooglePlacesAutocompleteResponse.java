/*
 * Holds an autocomplete reply bound by Jackson: the JSON "predictions" array fills places, and
 * status keeps the service's status text unchanged.
 */
package com.daltavik.core.data.network.responses.google;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.google.GooglePlace;

import java.util.List;

public class GooglePlacesAutocompleteResponse {

    /**
     * Jackson maps the JSON key "predictions" onto this field, so a reply without that key leaves
     * it null.
     */
    @JsonProperty("predictions")
    public List<GooglePlace> places;
    public String status;

    public List<GooglePlace> getPlaces() {
        return places;
    }

    public String getStatus() {
        return status;
    }

    public void setPlaces(List<GooglePlace> places) {
        this.places = places;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
