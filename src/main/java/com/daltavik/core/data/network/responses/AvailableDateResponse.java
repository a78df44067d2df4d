/*
 * Wraps the list of available dates that Jackson reads from the JSON key "response".
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.time.AvailableDate;

import java.util.ArrayList;
import java.util.List;

public class AvailableDateResponse {

    @JsonProperty("response")
    public List<AvailableDate> dates;


    public List<AvailableDate> getAvailableDates() {
        // A missing list gives a new empty list per call, so callers can iterate without a null
        // check.
        return (dates == null) ? new ArrayList<AvailableDate>() : dates;
    }

    public void setDates(List<AvailableDate> dates) {
        this.dates = dates;
    }
}
