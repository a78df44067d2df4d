package app.booking.model;

import java.util.List;

/**
 * Pair of related lists of legacy items.
 */
@Deprecated
public class DualList {
    public List<LegacyItem> first;
    public List<LegacyItem> second;

    /**
     * Stores both list references as passed. Null lists are accepted.
     */
    public DualList(List<LegacyItem> first, List<LegacyItem> second) {
        this.first = first;
        this.second = second;
    }
}
