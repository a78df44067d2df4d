/*
 * Mutable query, paging and filter values that the course list presenter sends with each request.
 */
package app.education.courselist;

import com.daltavik.core.entities.education.EnumObject;

import java.util.ArrayList;
import java.util.List;

public class FilterState {
    public int page;
    public int pageSize;

    public String query;

    public List<EnumObject> tags;
    public List<EnumObject> categories;

    public FilterState() {
        // The page size is fixed at 10 and the page starts at 0. The lists start empty, though a
        // RESET may later set them to null.
        this.pageSize = 10;

        this.tags = new ArrayList<>();
        this.categories = new ArrayList<>();
    }
}
