/*
 * Describes one day of a working schedule: the day index, whether it is a day off, a from and to
 * time, and the address where the work takes place. The fields are filled either by the all-field
 * constructor or through the setters, and the JSON keys "day" and "dayOff" map to the index and
 * the day-off flag.
 */
package com.daltavik.core.entities;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.address.SalonAddress;

public class Schedule {

    /**
     * Read from the JSON key "day"; the flag below is read from "dayOff".
     */
    @JsonProperty(value = "day")
    public int dayIndex;

    @JsonProperty(value = "dayOff")
    public boolean isDayOff;

    public long fromTime;

    public long toTime;

    public SalonAddress address;

    /**
     * Copies all five values as given; nothing checks that fromTime precedes toTime or that the
     * address is non-null.
     */
    public Schedule(int dayIndex, boolean isDayOff, long fromTime, long toTime, SalonAddress address) {
        this.dayIndex = dayIndex;
        this.isDayOff = isDayOff;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.address = address;
    }

    /**
     * Without this empty constructor, Jackson could not build the object, since the other
     * constructor has no creator annotation.
     */
    public Schedule() {
    }

    public SalonAddress getAddress() {
        return address;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    public long getFromTime() {
        return fromTime;
    }

    public long getToTime() {
        return toTime;
    }

    public boolean isDayOff() {
        return isDayOff;
    }

    public void setAddress(SalonAddress address) {
        this.address = address;
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public void setDayOff(boolean dayOff) {
        isDayOff = dayOff;
    }

    public void setFromTime(long fromTime) {
        this.fromTime = fromTime;
    }

    public void setToTime(long toTime) {
        this.toTime = toTime;
    }
}
