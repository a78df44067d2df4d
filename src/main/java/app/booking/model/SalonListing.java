/*
 * Describes one salon entry: its main location and extra branch addresses, a day index with a
 * day-off flag and open and close times, plus display texts.
 */
package app.booking.model;

import com.daltavik.core.entities.address.SalonAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * A salon listing with its addresses.
 */
public class SalonListing {
    public long id;
    public int dayIndex;
    public boolean dayOff;
    public long openedAt;
    public long closedAt;
    public SalonAddress location;
    public String name;
    public String timeRange;
    public String addressText;
    public List<SalonAddress> branches;

    public SalonListing() {
    }

    /**
     * Null reads as a new empty list that is not stored.
     */
    public List<SalonAddress> getBranches() {
        return branches == null ? new ArrayList<>() : branches;
    }
}
