/*
 * Wraps one SalonGalleryData object read from the JSON key "response"; the getter returns null if
 * it was absent.
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.gallery.SalonGalleryData;

public class SalonGalleryResponse {

    @JsonProperty("response")
    public SalonGalleryData galleryData;


    public SalonGalleryData getGalleryData() {
        return galleryData;
    }

    public void setGalleryData(SalonGalleryData galleryData) {
        this.galleryData = galleryData;
    }
}
