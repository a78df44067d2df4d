/*
 * Maps the JSON counts salon_gallery_items and uploaded_gallery_items onto itemsCount and
 * uploadedItemsCount; a key missing from the JSON leaves its field at 0.
 */
package com.daltavik.core.entities.gallery;

import com.fasterxml.jackson.annotation.JsonProperty;

public class UploadGalleryItems {

    @JsonProperty("salon_gallery_items")
    public int itemsCount;

    @JsonProperty("uploaded_gallery_items")
    public int uploadedItemsCount;

    public int getItemsCount() {
        return itemsCount;
    }

    public int getUploadedItemsCount() {
        return uploadedItemsCount;
    }

    public void setItemsCount(final int itemsCount) {
        this.itemsCount = itemsCount;
    }

    public void setUploadedItemsCount(final int uploadedItemsCount) {
        this.uploadedItemsCount = uploadedItemsCount;
    }
}
