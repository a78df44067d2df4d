package com.daltavik.core.entities.time;

/**
 * A free interval of a day (epoch seconds).
 */
public class AvailableTime {
    public long start;
    public long end;

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }
}
