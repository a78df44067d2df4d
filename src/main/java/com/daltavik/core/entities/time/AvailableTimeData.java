/*
 * Top of the availability tree: a user id from JSON key userID and a timetable of
 * AvailableTimetable days, each listing AvailableAddress entries.
 */
package com.daltavik.core.entities.time;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class AvailableTimeData {
    @JsonProperty(value = "userID")
    public long userId;
    public List<AvailableTimetable> timetable;

    public List<AvailableTimetable> getTimetable() {
        // Null becomes a new empty list that is not saved, so callers can iterate without a null
        // check.
        if (timetable == null) {
            return new ArrayList<>();
        }
        return timetable;
    }

    public long getUserId() {
        return userId;
    }

    public void setTimetable(List<AvailableTimetable> timetable) {
        this.timetable = timetable;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
