/*
 * Describes one scheduled session as a date and a start and end timestamp, all kept as strings.
 */
package com.daltavik.core.data.network.requests.education;

public class ScheduleRequest {
    public String date;
    public String fromTimestamp;
    public String toTimestamp;

    /**
     * No parsing or ordering check is made, so a toTimestamp earlier than fromTimestamp, or a
     * malformed date, is stored as given.
     */
    public ScheduleRequest(
            final String date,
            final String fromTimestamp,
            final String toTimestamp
    ) {
        this.date = date;
        this.fromTimestamp = fromTimestamp;
        this.toTimestamp = toTimestamp;
    }

    public String getDate() {
        return this.date;
    }

    public String getFromTimestamp() {
        return this.fromTimestamp;
    }

    public String getToTimestamp() {
        return this.toTimestamp;
    }

    public void setDate(final String date) {
        this.date = date;
    }

    public void setFromTimestamp(final String fromTimestamp) {
        this.fromTimestamp = fromTimestamp;
    }

    public void setToTimestamp(final String toTimestamp) {
        this.toTimestamp = toTimestamp;
    }
}
