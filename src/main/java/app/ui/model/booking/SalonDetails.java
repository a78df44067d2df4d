/*
 * Holds a salon's id and name with tip, totals, referral bonus, discount reason, default card
 * index and its CardSource providers. getProviders returns a fresh empty list when the field is
 * null.
 */
package app.ui.model.booking;

import java.util.ArrayList;
import java.util.List;

public class SalonDetails {
    public long id;
    public String salonName;
    public String sourceId;
    public float tip;
    public int defaultCardIndex;
    public boolean favorite;
    public float total;
    public float baseTotal;
    public float referralBonus;
    public String discountReason;
    public boolean hasReferralBonus;
    public List<CardSource> providers;

    public List<CardSource> getProviders() {
        return providers == null ? new ArrayList<>() : providers;
    }
}
