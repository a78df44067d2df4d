/*
 * Names a course and how many tickets to order for it, as two mutable longs.
 */
package com.daltavik.core.data.network.requests.education;

public class TicketOrderRequest {
    public long courseId;
    public long ticketCount;

    /**
     * No range check is made, so a zero or negative ticketCount is kept as passed.
     */
    public TicketOrderRequest(final long courseId, final long ticketCount) {
        this.courseId = courseId;
        this.ticketCount = ticketCount;
    }

    public long getCourseId() {
        return this.courseId;
    }

    public long getTicketCount() {
        return this.ticketCount;
    }

    public void setCourseId(final long courseId) {
        this.courseId = courseId;
    }

    public void setTicketCount(final long ticketCount) {
        this.ticketCount = ticketCount;
    }
}
