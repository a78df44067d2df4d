/*
 * Plain data row for one favourite style. Its public fields are set directly, and getId exposes
 * the row's id.
 */
package app.ui.model.booking;

/**
 * One favourite style (gallery item) row, filled by FavoriteStyleMapper.
 */
public class FavoriteStyleListItem {
    public long id;
    public long artistId;
    public long imageId;
    public String imageUrl;
    public String artistName;
    public boolean bookable;
    public boolean isPublic;
    public boolean artist;
    public boolean salonArtist;
    public boolean freelancer;
    public boolean hasImageBefore;
    public String salonName;
    public long serviceId;
    public String serviceName;

    public long getId() {
        return id;
    }
}
