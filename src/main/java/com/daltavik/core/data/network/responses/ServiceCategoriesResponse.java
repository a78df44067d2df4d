/*
 * Wraps the ServiceCategory list that Jackson reads from the JSON key "response".
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.service.ServiceCategory;

import java.util.ArrayList;
import java.util.List;

public class ServiceCategoriesResponse {

    @JsonProperty("response")
    public List<ServiceCategory> categories;


    public List<ServiceCategory> getCategories() {
        // A missing list yields a new empty list on every call; the field stays null, so later
        // reads also get new, separate lists.
        return (categories == null) ? new ArrayList<ServiceCategory>() : categories;
    }

    public void setCategories(List<ServiceCategory> categories) {
        this.categories = categories;
    }
}
