/*
 * A named group of ServiceGroup entries. getServices returns a fresh empty list when the field is
 * null, which is the case after the no-argument constructor.
 */
package app.ui.model.booking;

import java.util.ArrayList;
import java.util.List;

public class ArtistServiceGroups {
    public long id;
    public String name;
    public List<ServiceGroup> services;

    public List<ServiceGroup> getServices() {
        return services == null ? new ArrayList<>() : services;
    }

    public ArtistServiceGroups(long id, String name, List<ServiceGroup> services) {
        this.id = id;
        this.name = name;
        this.services = services;
    }

    public ArtistServiceGroups() {

    }
}
