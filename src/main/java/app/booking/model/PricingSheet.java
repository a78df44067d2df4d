package app.booking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Pricing breakdown for a set of time slots.
 */
public class PricingSheet {

    public long id;
    public long clientId;
    public long addressId;
    public String date;
    public String rawPhone;
    public String clientName;
    public String phone;
    public String displayDate;

    public List<SlotEntry> slots;

    public float serviceTotal;
    public float taxPercentDefault;
    public float taxPercent;
    public float tax;
    public float total;

    public PricingSheet() {
    }

    /**
     * A null slots field gives a new empty list on each call. Anything added to it is not stored.
     */
    public List<SlotEntry> getSlots() {
        return slots == null ? new ArrayList<>() : slots;
    }

    /**
     * Only taxPercent is stored. total is not recomputed from taxPercentDefault, taxPercent or tax.
     */
    public void setTaxPercent(float val) {
        this.taxPercent = val;
    }
}
