package com.daltavik.core.entities.time;

/**
 * A day of the booking calendar and whether any time is free on it.
 */
public class AvailableDate {
    public long date;
    public boolean available;

    public long getDate() {
        return date;
    }

    public boolean isAvailable() {
        return available;
    }
}
