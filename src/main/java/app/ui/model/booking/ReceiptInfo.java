package app.ui.model.booking;

/**
 * paid, refund and voided are separate flags; nothing here keeps them exclusive.
 */
public class ReceiptInfo {
    public long id;
    public String number;
    public String email;
    public boolean paid;
    public boolean refund;
    public boolean voided;
    public String url;
    // A gallery photo row (GalleryPresenter fills these, GalleryAdapter shows them)
    public String serviceName;
    public String artistName;
    public String imageUrl;
    public boolean hasBeforeImage;
    public boolean liked;
    public boolean hasFavorites;
}
