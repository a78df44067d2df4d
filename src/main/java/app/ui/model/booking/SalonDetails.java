package app.ui.model.booking;

import java.util.ArrayList;
import java.util.List;

public class SalonDetails {
    public long id;
    public String name;
    public String address;
    public float rating;
    public int reviewCount;
    public boolean favorite;
    public float latitude;
    public float longitude;
    public float distance;
    public String photoUrl;
    public boolean open;
    public List<CardSource> providers;

    /**
     * For null this returns a new empty list, so additions to it are not kept.
     */
    public List<CardSource> getProviders() {
        return providers == null ? new ArrayList<>() : providers;
    }
}
