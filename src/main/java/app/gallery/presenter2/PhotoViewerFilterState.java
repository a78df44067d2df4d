/*
 * Bundles the photo viewer's query and display settings into one Parcelable: category, artist,
 * search text, time and price bounds, sort, visibility flags, page size and a nested
 * GallerySearchFilter. writeToParcel and the Parcel constructor must keep the same field order and
 * the same read and write types, because a Parcel has no field names. CREATOR rebuilds instances
 * through the Parcel constructor.
 */
package app.gallery.presenter2;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltavik.core.entities.GallerySearchFilter;

public class PhotoViewerFilterState implements Parcelable {

    public long categoryId;
    public long artistId;
    public String searchText;
    public long minTimestamp;
    public int sortType;
    public boolean favoritesOnly;
    public boolean swipeEnabled;
    public boolean availableOnly;
    public boolean includeSold;
    public boolean showArtists;
    public boolean showPrices;
    public int pageSize;
    public boolean hasFilter;
    public long minPrice;
    public long maxPrice;
    public GallerySearchFilter searchFilter;

    /**
     * Leaves every field at the Java default: 0, false or null.
     */
    public PhotoViewerFilterState() {

    }

    public PhotoViewerFilterState(Parcel in) {
        categoryId = in.readLong();
        artistId = in.readLong();
        // A null written by writeString reads back as null.
        searchText = in.readString();
        minTimestamp = in.readLong();
        sortType = in.readInt();
        // Each boolean is one byte and any nonzero value means true. The order here
        // (favoritesOnly, availableOnly, includeSold, swipeEnabled) is not the declaration order,
        // so match writeToParcel, not the field list.
        favoritesOnly = in.readByte() != 0;
        availableOnly = in.readByte() != 0;
        includeSold = in.readByte() != 0;
        swipeEnabled = in.readByte() != 0;
        showArtists = in.readByte() != 0;
        showPrices = in.readByte() != 0;
        pageSize = in.readInt();
        hasFilter = in.readByte() != 0;
        minPrice = in.readLong();
        maxPrice = in.readLong();
        // Uses GallerySearchFilter's class loader to rebuild the nested object; a null written by
        // writeParcelable comes back as null.
        searchFilter = in.readParcelable(GallerySearchFilter.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(categoryId);
        dest.writeLong(artistId);
        dest.writeString(searchText);
        dest.writeLong(minTimestamp);
        dest.writeInt(sortType);
        dest.writeByte((byte) (favoritesOnly ? 1 : 0));
        dest.writeByte((byte) (availableOnly ? 1 : 0));
        dest.writeByte((byte) (includeSold ? 1 : 0));
        dest.writeByte((byte) (swipeEnabled ? 1 : 0));
        dest.writeByte((byte) (showArtists ? 1 : 0));
        dest.writeByte((byte) (showPrices ? 1 : 0));
        dest.writeInt(pageSize);
        dest.writeByte((byte) (hasFilter ? 1 : 0));
        dest.writeLong(minPrice);
        dest.writeLong(maxPrice);
        dest.writeParcelable(searchFilter, flags);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * The Parcelable machinery looks up this static field by name to create instances and arrays.
     */
    public static final Creator<PhotoViewerFilterState> CREATOR = new Creator<PhotoViewerFilterState>() {
        @Override
        public PhotoViewerFilterState createFromParcel(Parcel in) {
            return new PhotoViewerFilterState(in);
        }

        @Override
        public PhotoViewerFilterState[] newArray(int size) {
            return new PhotoViewerFilterState[size];
        }
    };
}
