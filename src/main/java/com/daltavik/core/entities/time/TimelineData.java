/*
 * Carries one address's timeline as a map from string keys to integer values, plus a timezone
 * string and a dayOff flag. Unlike the other time entities, getTimeline returns its field as is,
 * so the result can be null.
 */
package com.daltavik.core.entities.time;

import java.util.Map;

public class TimelineData {

    public long addressId;
    public Map<String, Integer> timeline;
    public String timezone;
    public boolean dayOff;

    public long getAddressId() {
        return addressId;
    }

    public Map<String, Integer> getTimeline() {
        return timeline;
    }

    public String getTimezone() {
        return timezone;
    }

    public boolean isDayOff() {
        return dayOff;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setDayOff(boolean dayOff) {
        this.dayOff = dayOff;
    }

    public void setTimeline(Map<String, Integer> timeline) {
        this.timeline = timeline;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
