/*
 * Holds one FacebookPictureData under data, readable by field or getter.
 */
package com.daltavik.core.entities.facebook;

public class FacebookPicture {

    public FacebookPictureData data;

    public FacebookPictureData getData() {
        return data;
    }

    public void setData(FacebookPictureData data) {
        this.data = data;
    }

}
