/*
 * Holds the groups list that Jackson fills from the JSON key data.
 */
package com.daltavik.core.entities.facebook;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class FacebookGroupsData {

    @JsonProperty("data")
    public List<FacebookGroup> groups;

    public List<FacebookGroup> getGroups() {
        // A null list yields a new empty list on each call, so adding to it stores nothing.
        return groups == null? new ArrayList<>() : groups;
    }

    public void setGroups(List<FacebookGroup> groups) {
        this.groups = groups;
    }
}
