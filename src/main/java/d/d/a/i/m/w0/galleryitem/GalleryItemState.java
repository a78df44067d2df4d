/*
 * Parcelable snapshot of a gallery item to edit: ids for brand, style, collection, group, type and
 * photo, plus title and note text. The presenter reads it once collections load and treats a zero
 * id or empty text as unset.
 */
package d.d.a.i.m.w0.galleryitem;

import android.os.Parcel;
import android.os.Parcelable;

public class GalleryItemState implements Parcelable {

    public long brandId;
    public long styleId;
    public long collectionId;
    public long groupId;
    public long typeId;
    public long photoId;
    public String title;
    public String note;

    public GalleryItemState() {

    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back in the same order;
     * changing one without the other scrambles every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(brandId);
        dest.writeLong(styleId);
        dest.writeLong(collectionId);
        dest.writeLong(groupId);
        dest.writeLong(typeId);
        dest.writeLong(photoId);
        dest.writeString(title);
        dest.writeString(note);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GalleryItemState(Parcel in) {
        this.brandId = in.readLong();
        this.styleId = in.readLong();
        this.collectionId = in.readLong();
        this.groupId = in.readLong();
        this.typeId = in.readLong();
        this.photoId = in.readLong();
        this.title = in.readString();
        this.note = in.readString();
    }

    /**
     * Required by Android to rebuild instances from a Parcel and to create typed arrays of them.
     */
    public static final Creator<GalleryItemState> CREATOR = new Creator<GalleryItemState>() {
        @Override
        public GalleryItemState createFromParcel(Parcel source) {
            return new GalleryItemState(source);
        }

        @Override
        public GalleryItemState[] newArray(int size) {
            return new GalleryItemState[size];
        }
    };
}
