/*
 * Photo record with an id, a list of FacebookImageSource entries and a picture string, each a
 * public field with a plain getter and setter.
 */
package com.daltavik.core.entities.facebook;

import java.util.List;

public class FacebookPhoto {

    public String id;

    public List<FacebookImageSource> images;

    /*
     * This is a string but it represents a url.
     */
    public String picture;

    public String getId() {
        return id;
    }

    /**
     * Unlike the data wrappers, this returns null when images was never set.
     */
    public List<FacebookImageSource> getImages() {
        return images;
    }

    public String getPicture() {
        return picture;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<FacebookImageSource> images) {
        this.images = images;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
