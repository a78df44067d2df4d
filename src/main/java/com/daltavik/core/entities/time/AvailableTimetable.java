/*
 * Pairs a date, kept as a long, with the AvailableAddress entries for that date. getAddresses
 * hands back a fresh empty list instead of null when none were set.
 */
package com.daltavik.core.entities.time;

import java.util.ArrayList;
import java.util.List;

public class AvailableTimetable {

    public long date;
    public List<AvailableAddress> addresses;

    public List<AvailableAddress> getAddresses() {
        if (addresses == null) {
            return new ArrayList<>();
        }
        return addresses;
    }

    public long getDate() {
        return date;
    }

    public void setAddresses(List<AvailableAddress> addresses) {
        this.addresses = addresses;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
