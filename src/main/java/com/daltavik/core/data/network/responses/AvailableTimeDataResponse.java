/*
 * Wraps the list of available time entries that Jackson reads from the JSON key "response".
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.time.AvailableTimeData;

import java.util.ArrayList;
import java.util.List;

public class AvailableTimeDataResponse {

    @JsonProperty("response")
    public List<AvailableTimeData> availableTimes;


    public List<AvailableTimeData> getAvailableTimes() {
        // Returns a fresh empty list when none was read, so adding to the result does not store
        // anything in this response.
        return (availableTimes == null) ? new ArrayList<AvailableTimeData>() : availableTimes;
    }

    public void setAvailableTimes(List<AvailableTimeData> availableTimes) {
        this.availableTimes = availableTimes;
    }
}
