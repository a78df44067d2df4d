/*
 * Wraps two option lists, read from JSON keys duration and processing. Each getter returns a new
 * empty list when its field is null, so callers never get null, but adding to that empty list
 * stores nothing.
 */
package com.daltavik.core.entities.time;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class DurationProcessing {

    @JsonProperty(value = "duration")
    public List<Duration> durations;
    @JsonProperty(value = "processing")
    public List<Processing> processings;

    public List<Duration> getDurations() {
        if (durations == null) {
            return new ArrayList<>();
        }
        return durations;
    }

    public List<Processing> getProcessings() {
        if (processings == null) {
            return new ArrayList<>();
        }
        return processings;
    }

    public void setDurations(List<Duration> durations) {
        this.durations = durations;
    }

    public void setProcessings(List<Processing> processings) {
        this.processings = processings;
    }
}
