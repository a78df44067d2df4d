/*
 * Holds the pages list that Jackson fills from the JSON key data.
 */
package com.daltavik.core.entities.facebook;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class FacebookPagesData {
    @JsonProperty("data")
    public List<FacebookPage> pages;

    public List<FacebookPage> getPages() {
        // When pages is null, each call returns a new empty list that is not kept.
        return pages == null? new ArrayList<>() : pages;
    }

    public void setPages(List<FacebookPage> pages) {
        this.pages = pages;
    }
}
