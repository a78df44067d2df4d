/*
 * Wraps a ServiceCategory list read from the JSON key "response", the same shape as
 * ServiceCategoriesResponse.
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.service.ServiceCategory;

import java.util.List;

public class ServiceTreeResponse {

    @JsonProperty("response")
    public List<ServiceCategory> mServiceCategories;


    public List<ServiceCategory> getServiceCategories() {
        // Unlike ServiceCategoriesResponse, no empty-list fallback is applied, so this may return
        // null.
        return mServiceCategories;
    }

    public void setServiceCategories(List<ServiceCategory> serviceCategories) {
        this.mServiceCategories = serviceCategories;
    }
}
