/*
 * Wraps the photo list, taken from the JSON key "data" instead of "response".
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.facebook.FacebookPhoto;

import java.util.ArrayList;
import java.util.List;

public class FacebookPhotosResponse {
    @JsonProperty("data")
    public List<FacebookPhoto> photos;

    public List<FacebookPhoto> getPhotos() {
        // Null is turned into a new empty list per call; the field stays null.
        return (photos == null) ? new ArrayList<FacebookPhoto>() : photos;
    }

    public void setPhotos(List<FacebookPhoto> photos) {
        this.photos = photos;
    }
}
