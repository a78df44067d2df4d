package app.ui.model.booking;

/**
 * Plain holder; flags start false and strings null.
 */
public class ChargeSettings {
    public long id;
    public String label;
    public boolean isDefault;
    public boolean enabled;
    public String iconUrl;
    public String token;
    // A gallery artist row (GalleryPresenter fills these, GalleryAdapter shows them)
    public String name;
    public String imageUrl;
    public String services;
    public boolean liked;
    public boolean hasFavorites;
}
