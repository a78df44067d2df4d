/*
 * Wraps the UserProfile that Jackson reads from the JSON key "response"; the getter returns it
 * unchanged, possibly null.
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.profile.UserProfile;

public class AuthResponse {

    @JsonProperty("response")
    public UserProfile userProfile;


    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
