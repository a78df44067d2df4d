/*
 * Plain holder for a brand's id, name and image; its fields are filled by name and read through
 * getters.
 */
package com.daltavik.core.entities;

/**
 * A product brand.
 */
public class Brand {
    public long id;
    public String name;
    public Image image;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Image getImage() {
        return image;
    }
}
