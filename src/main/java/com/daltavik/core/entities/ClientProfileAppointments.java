/*
 * Carries flags for whether a client has past, pending and upcoming appointments, plus a count of
 * the upcoming ones.
 */
package com.daltavik.core.entities;

public class ClientProfileAppointments {

    public boolean hasHistoryAppt;
    public boolean hasPendingAppt;
    public boolean hasUpcomingAppt;
    /**
     * Set separately from hasUpcomingAppt, and nothing here keeps the two in agreement, so a
     * caller should not infer one from the other.
     */
    public int upcomingApptCount;

    public int getUpcomingApptCount() {
        return upcomingApptCount;
    }

    public boolean hasHistoryAppt() {
        return hasHistoryAppt;
    }

    public boolean hasPendingAppt() {
        return hasPendingAppt;
    }

    public boolean hasUpcomingAppt() {
        return hasUpcomingAppt;
    }

    public void setHasHistoryAppt(boolean hasHistoryAppt) {
        this.hasHistoryAppt = hasHistoryAppt;
    }

    public void setHasPendingAppt(boolean hasPendingAppt) {
        this.hasPendingAppt = hasPendingAppt;
    }

    public void setHasUpcomingAppt(boolean hasUpcomingAppt) {
        this.hasUpcomingAppt = hasUpcomingAppt;
    }

    public void setUpcomingApptCount(int upcomingApptCount) {
        this.upcomingApptCount = upcomingApptCount;
    }
}
