/*
 * Wraps the gender options list read from the JSON key "response".
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.profile.ProfileGender;

import java.util.List;

public class ProfileGenderResponse {

    @JsonProperty("response")
    public List<ProfileGender> mGenders;


    public List<ProfileGender> getGenders() {
        // No empty-list fallback is applied here, so callers must handle null.
        return mGenders;
    }

    public void setGenders(List<ProfileGender> genders) {
        this.mGenders = genders;
    }
}
