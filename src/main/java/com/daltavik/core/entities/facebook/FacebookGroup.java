package com.daltavik.core.entities.facebook;

/**
 * A Facebook group of the user.
 */
public class FacebookGroup {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
