package com.daltavik.core.entities.instagram;

import java.util.List;

/**
 * Tags the user set up for their gallery.
 */
public class UserTagsData {
    public List<String> tags;

    public List<String> getTags() {
        return tags;
    }
}
