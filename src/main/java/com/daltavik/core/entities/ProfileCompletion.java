/*
 * Holds a profile's completion state read from JSON: per-tab CompletionAttributes under the key
 * "tabs", completion counters, whether the user and salon are public, two timestamp strings and a
 * client-import request flag. Accessors for the tab map never return null, which lets
 * getAttributesByTab look up a tab without a null check. getEmptyInstance gives a default instance
 * when no real data is at hand.
 */
package com.daltavik.core.entities;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.profile.CompletionAttributes;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

public class ProfileCompletion {

    @JsonProperty("tabs")
    public Map<String, CompletionAttributes> completionAttributes;

    public int complete;
    public int completedPercent;
    public boolean isUserPublic;
    public boolean isSalonPublic;
    /**
     * Kept as strings; nothing here parses them.
     */
    public String firstPublicTimestamp;
    public String qualifyTimestamp;
    public boolean clientImportRequest;

    /**
     * Every call passes a message to FirebaseCrashlytics.getInstance().log before returning a default instance: ints 0,
     * booleans false, strings and map null.
     */
    public static ProfileCompletion getEmptyInstance() {
        FirebaseCrashlytics.getInstance().log("Created empty instance of ProfileCompletion");
        return new ProfileCompletion();
    }

    public CompletionAttributes getAttributesByTab(String tab) {
        // Returns null both for an unknown tab and when no map was set, because the lookup then
        // runs on an empty map instead of null.
        return getCompletionAttributes().get(tab);
    }

    public int getComplete() {
        return complete;
    }

    public int getCompletedPercent() {
        return completedPercent;
    }

    public Map<String, CompletionAttributes> getCompletionAttributes() {
        // When the field is null, each call returns a new empty HashMap that is not stored, so
        // entries put into it are lost.
        return completionAttributes == null ? new HashMap<>() : completionAttributes;
    }

    public String getFirstPublicTimestamp() {
        return firstPublicTimestamp;
    }

    public String getQualifyTimestamp() {
        return qualifyTimestamp;
    }

    public boolean hasClientImportRequest() {
        return clientImportRequest;
    }

    public boolean isSalonPublic() {
        return isSalonPublic;
    }

    public boolean isUserPublic() {
        return isUserPublic;
    }

    public void setClientImportRequest(boolean clientImportRequest) {
        this.clientImportRequest = clientImportRequest;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public void setCompletedPercent(int completedPercent) {
        this.completedPercent = completedPercent;
    }

    public void setCompletionAttributes(Map<String, CompletionAttributes> completionAttributes) {
        this.completionAttributes = completionAttributes;
    }

    public void setFirstPublicTimestamp(String firstPublicTimestamp) {
        this.firstPublicTimestamp = firstPublicTimestamp;
    }

    public void setQualifyTimestamp(String qualifyTimestamp) {
        this.qualifyTimestamp = qualifyTimestamp;
    }

    public void setSalonPublic(boolean salonPublic) {
        isSalonPublic = salonPublic;
    }

    public void setUserPublic(boolean userPublic) {
        isUserPublic = userPublic;
    }
}
