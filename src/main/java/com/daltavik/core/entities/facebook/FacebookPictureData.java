package com.daltavik.core.entities.facebook;

/**
 * Where a Facebook picture is.
 */
public class FacebookPictureData {
    public String url;

    public String getUrl() {
        return url;
    }
}
