package com.daltavik.core.entities.google;

/**
 * Answer of the Time Zone API.
 */
public class GoogleTimeZone {
    public String timeZoneId;

    public String getTimeZoneId() {
        return timeZoneId;
    }
}
