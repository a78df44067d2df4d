/*
 * Wraps the ProfessionalProfile that Jackson reads from the JSON key "response"; the getter
 * returns null if it was absent.
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.profile.ProfessionalProfile;

public class ProfessionalProfileResponse {

    @JsonProperty("response")
    public ProfessionalProfile profile;


    public ProfessionalProfile getProfile() {
        return profile;
    }

    public void setProfile(ProfessionalProfile profile) {
        this.profile = profile;
    }
}
