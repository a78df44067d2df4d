package com.daltavik.core.entities.facebook;

/**
 * A Facebook page of the user.
 */
public class FacebookPage {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
