/*
 * Holds a photo viewer's position, items and loading flag and carries them through a Parcel. The
 * Parcel constructor must read the fields in the order writeToParcel writes them: position, item
 * list, then loading flag.
 */
package education.photoviewer;

import android.os.Parcel;
import android.os.Parcelable;

import app.education.classitem.presenter.PhotoItem;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewerState implements Parcelable {

    public int position;

    public List<PhotoItem> items;

    public boolean loading;

    public PhotoViewerState() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeList(items);
        // The boolean goes out as a byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte((byte) (loading ? 1 : 0));
    }

    public static final Parcelable.Creator<PhotoViewerState> CREATOR = new Parcelable.Creator() {
        public PhotoViewerState createFromParcel(Parcel in) {
            return new PhotoViewerState(in);
        }

        public PhotoViewerState[] newArray(int size) {
            return new PhotoViewerState[size];
        }
    };

    public PhotoViewerState(Parcel parcel) {
        position = parcel.readInt();
        items = new ArrayList<>();
        // PhotoItem's class loader lets the list's elements be rebuilt when read back.
        parcel.readList(items, PhotoItem.class.getClassLoader());
        loading = parcel.readByte() != 0;
    }
}
