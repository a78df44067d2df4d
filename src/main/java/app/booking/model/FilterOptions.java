package app.booking.model;

/**
 * One gallery photo as the gallery screens show and filter it: its ids, the artist and service it
 * belongs to and the image urls in each size.
 */
public class FilterOptions {
    public long id;
    public long itemId;
    public long artistId;
    public String artistName;
    public long serviceId;
    public long parentServiceId;
    public String serviceName;
    public long categoryId;
    public long beforeStyleId;
    public String imageUrl;
    public String beforeImageUrl;
    public String mediumImageUrl;
    public String largeImageUrl;
    public String largeImageBeforeUrl;
}
