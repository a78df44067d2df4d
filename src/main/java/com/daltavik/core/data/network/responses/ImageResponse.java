package com.daltavik.core.data.network.responses;

/**
 * Answer of an image upload: the id of the stored image.
 */
public class ImageResponse {
    public long imageId;

    public long getImageId() {
        return imageId;
    }
}
