/*
 * Wraps the UserProfile read from the JSON key "response", the same shape as AuthResponse; the
 * getter may return null.
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.profile.UserProfile;

public class UserProfileResponse {

    @JsonProperty("response")
    public UserProfile userProfile;


    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
