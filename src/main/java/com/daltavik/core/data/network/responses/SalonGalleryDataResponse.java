/*
 * Wraps a list of GalleryItem entries read from the JSON key "response".
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.gallery.GalleryItem;

import java.util.ArrayList;
import java.util.List;

public class SalonGalleryDataResponse {

    @JsonProperty("response")
    public List<GalleryItem> galleryData;


    public List<GalleryItem> getGalleryData() {
        // If nothing was read, a new empty list is returned every time, so changes to it are not
        // kept in this response.
        return (galleryData == null) ? new ArrayList<GalleryItem>() : galleryData;
    }

    public void setGalleryData(List<GalleryItem> galleryData) {
        this.galleryData = galleryData;
    }
}
