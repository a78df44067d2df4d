/*
 * Wraps the single DurationProcessing object that Jackson reads from the JSON key "response"; the
 * getter returns null if it was absent.
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.time.DurationProcessing;

public class DurationProcessingResponse {

    @JsonProperty("response")
    public DurationProcessing durationProcessing;


    public DurationProcessing getDurationProcessing() {
        return durationProcessing;
    }

    public void setDurationProcessing(DurationProcessing durationProcessing) {
        this.durationProcessing = durationProcessing;
    }
}
