package app.education.classitem.presenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo of a class: a stored one (photoId and its url) or a new one picked on the device
 * (its uri and the local file path in caption, which is what gets uploaded). Travels to the
 * photo viewer inside its state.
 */
public class PhotoItem implements Parcelable {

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

    public PhotoItem(Parcel in) {
        photoId = in.readLong();
        url = in.readString();
        caption = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(photoId);
        dest.writeString(url);
        dest.writeString(caption);
    }

    public static final Parcelable.Creator<PhotoItem> CREATOR = new Parcelable.Creator<PhotoItem>() {
        public PhotoItem createFromParcel(Parcel in) {
            return new PhotoItem(in);
        }

        public PhotoItem[] newArray(int size) {
            return new PhotoItem[size];
        }
    };
}
