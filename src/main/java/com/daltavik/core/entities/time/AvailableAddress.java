/*
 * Describes one address on a day: its id, read from JSON key addressID, its AvailableTime
 * intervals from key timeIntervals, a scrollTo value and a dayOff flag. AvailableTimetable lists
 * these per date.
 */
package com.daltavik.core.entities.time;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class AvailableAddress {

    @JsonProperty(value = "addressID")
    public long addressId;
    @JsonProperty(value = "timeIntervals")
    public List<AvailableTime> availableTimes;
    public long scrollTo;
    public boolean dayOff;

    public long getAddressId() {
        return addressId;
    }

    public List<AvailableTime> getAvailableTimes() {
        // A missing list yields a fresh empty list that is not stored. Items added to that
        // returned list are lost, so callers must use setAvailableTimes to keep them.
        if (availableTimes == null) {
            return new ArrayList<>();
        }
        return availableTimes;
    }

    public long getScrollTo() {
        return scrollTo;
    }

    public boolean isDayOff() {
        return dayOff;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setAvailableTimes(List<AvailableTime> availableTimes) {
        this.availableTimes = availableTimes;
    }

    public void setDayOff(boolean dayOff) {
        this.dayOff = dayOff;
    }

    public void setScrollTo(long scrollTo) {
        this.scrollTo = scrollTo;
    }
}
