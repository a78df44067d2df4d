/*
 * Wraps the calendar marker list read from the JSON key "response".
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.CalendarMarker;

import java.util.List;

public class CalendarMarkersResponse {

    @JsonProperty("response")
    public List<CalendarMarker> mMarkers;


    public List<CalendarMarker> getMarkers() {
        // No empty-list fallback is applied here, so callers must handle null.
        return mMarkers;
    }

    public void setMarkers(List<CalendarMarker> markers) {
        this.mMarkers = markers;
    }
}
