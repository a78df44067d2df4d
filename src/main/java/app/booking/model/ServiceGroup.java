/*
 * Holds one titled group of service categories with display flags, and compares groups by value
 * down through their categories to the line items.
 */
package app.booking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A grouped collection of service categories.
 */
public class ServiceGroup {
    public long id;
    public String title;
    public List<ServiceCategory> categories;
    public boolean visible;
    public boolean featured;
    public boolean expanded;

    public ServiceGroup() {
    }

    public List<ServiceCategory> getCategories() {
        return categories == null ? new ArrayList<>() : categories;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ServiceGroup.class != o.getClass()) return false;

        ServiceGroup that = (ServiceGroup) o;

        if (id != that.id) return false;
        if (visible != that.visible) return false;
        if (featured != that.featured) return false;
        // The visible, featured and expanded flags count too, so toggling expanded makes a group
        // unequal to its earlier copy and changes its hash.
        if (expanded != that.expanded) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        // Compares categories in order, each by ServiceCategory.equals, which in turn compares
        // their line items.
        return categories != null ? categories.equals(that.categories) : that.categories == null;
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (categories != null ? categories.hashCode() : 0);
        result = 31 * result + (visible ? 1 : 0);
        result = 31 * result + (featured ? 1 : 0);
        result = 31 * result + (expanded ? 1 : 0);
        return result;
    }
}
