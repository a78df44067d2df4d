/*
 * Wraps the list of ProfessionalServices groups read from the JSON key "response".
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.service.ProfessionalServices;

import java.util.ArrayList;
import java.util.List;

public class ProfessionalServicesResponse {

    @JsonProperty("response")
    public List<ProfessionalServices> categories;


    public List<ProfessionalServices> getCategories() {
        // A missing list gives a new empty list on each call, so callers can loop over it without
        // a null check.
        return (categories == null) ? new ArrayList<ProfessionalServices>() : categories;
    }

    public void setCategories(List<ProfessionalServices> categories) {
        this.categories = categories;
    }
}
