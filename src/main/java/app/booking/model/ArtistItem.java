package app.booking.model;

/**
 * One artist row of the salon's artist list and gallery artist picker: who the artist is, the
 * counts shown under the name and the flags that drive the row's badges and warnings.
 */
public class ArtistItem {
    public long id;
    public String name;
    public String imageUrl;
    public boolean hasImage;
    public String imageCount;
    public String imageViews;
    public boolean hasCategories;
    public boolean hasError;
    public boolean highlighted;
    public int invitationStatus;
    public String searchText = "";
}
