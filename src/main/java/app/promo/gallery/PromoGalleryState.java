/*
 * Plain holder for a salon, an artist, a grid position and an item id.
 */
package app.promo.gallery;

public class PromoGalleryState {

    public long salonId;

    public long artistId;

    public int position;

    public long itemId;
}
