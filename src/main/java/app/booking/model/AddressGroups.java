/*
 * Holds display texts, flags and two address lists for one address grouping, plus a separate list
 * of address ids; getAllAddresses joins the two address lists.
 */
package app.booking.model;

import com.daltavik.core.ui.viewModels.FreelancerAddressViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Grouped collections of addresses.
 */
public class AddressGroups {
    public String title;
    public String subtitle;
    public boolean selectable;
    public String searchQuery;
    public boolean expanded;
    public String emptyMessage;

    public List<FreelancerAddressViewModel> primary;
    public List<FreelancerAddressViewModel> secondary;

    public List<Long> addressIds;

    /**
     * Copies primary, then secondary, into a new list, and a null list counts as empty, so 2
     * primary plus a null secondary gives 2 entries, with duplicates kept.
     */
    public List<FreelancerAddressViewModel> getAllAddresses() {
        List<FreelancerAddressViewModel> all = new ArrayList<>(primary != null ? primary : new ArrayList<>());
        all.addAll(secondary != null ? secondary : new ArrayList<>());
        return all;
    }
}
