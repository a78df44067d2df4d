/*
 * Holds one size of a Facebook photo: the image address in source, and its width and height as
 * ints.
 */
package com.daltavik.core.entities.facebook;

/**
 * One size of a Facebook photo.
 */
public class FacebookImageSource {
    public String source;
    public int width;
    public int height;

    public String getSource() {
        return source;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
