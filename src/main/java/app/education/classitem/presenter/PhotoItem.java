package app.education.classitem.presenter;

/**
 * One photo of a class: a stored one (photoId and its url) or a new one picked on the device
 * (its uri and the local file path in caption, which is what gets uploaded).
 */
public class PhotoItem {

    public long photoId;
    public String url;
    public String caption;

    public PhotoItem(long photoId, String url) {
        this.photoId = photoId;
        this.url = url;
    }

    public PhotoItem(String url, String caption) {
        this.url = url;
        this.caption = caption;
    }
}
