package app.booking.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A service category with its line items (the services or intervals under it), as the gallery
 * item and booking pickers list them.
 */
public class ServiceCategory2 {
    public long id;
    public String name;
    public boolean active;
    public List<LineItem> lineItems = new ArrayList<>();

    public List<LineItem> getLineItems() {
        return lineItems;
    }
}
