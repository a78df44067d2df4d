/*
 * Holds gallery data whose "response" JSON value is parsed by GalleryDataDeserializer instead of
 * Jackson's default field mapping. The result is one GalleryData carrying a count, a list of item
 * markers and a single items type, and the outer getters forward to it.
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.daltavik.core.data.network.serialization.GalleryDataDeserializer;
import com.daltavik.core.entities.gallery.GalleryItemMarker;

import java.util.List;

public class GalleryResponse {

    @JsonProperty("response")
    @JsonDeserialize(using = GalleryDataDeserializer.class)
    public GalleryData mGalleryData;


    /**
     * This getter, getItems and getType dereference mGalleryData directly, so they throw
     * NullPointerException if it was never set.
     */
    public int getCount() {
        return mGalleryData.count;
    }

    public GalleryData getGalleryData() {
        return mGalleryData;
    }

    public List<GalleryItemMarker> getItems() {
        return mGalleryData.items;
    }

    public GalleryItemMarker.ItemsType getType() {
        return mGalleryData.type;
    }

    public void setGalleryData(GalleryData galleryData) {
        this.mGalleryData = galleryData;
    }



    /**
     * Nested holder for the parsed count, item markers and one ItemsType covering the whole list;
     * its getters return fields as stored, so items may be null.
     */
    public static class GalleryData {

        public int count;
        public List<GalleryItemMarker> items;
        public GalleryItemMarker.ItemsType type;


        public int getCount() {
            return count;
        }

        public List<GalleryItemMarker> getItems() {
            return items;
        }

        public GalleryItemMarker.ItemsType getType() {
            return type;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setItems(List<GalleryItemMarker> items) {
            this.items = items;
        }

        public void setType(GalleryItemMarker.ItemsType type) {
            this.type = type;
        }
    }
}
