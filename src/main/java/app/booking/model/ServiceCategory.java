/*
 * Names one category of line items inside a service group and compares categories by value,
 * including their full item lists.
 */
package app.booking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A category within a service group.
 */
public class ServiceCategory {
    public long id;
    public String name;
    public boolean active;

    public List<LineItem> lineItems;

    public ServiceCategory() {
    }

    public List<LineItem> getLineItems() {
        return lineItems == null ? new ArrayList<>() : lineItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ServiceCategory.class != o.getClass()) return false;

        ServiceCategory that = (ServiceCategory) o;

        if (id != that.id) return false;
        if (active != that.active) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        // Lists match only when they hold equal items in the same order, each compared by
        // LineItem.equals; two null lists also match.
        return lineItems != null ? lineItems.equals(that.lineItems) : that.lineItems == null;
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (active ? 1 : 0);
        // Uses the list's own hash, so changing any item changes the category's hash while the
        // category sits in a set.
        result = 31 * result + (lineItems != null ? lineItems.hashCode() : 0);
        return result;
    }
}
