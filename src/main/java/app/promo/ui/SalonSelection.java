/*
 * Parcelable holder for a salon choice. When salonUrl is set, PromoPresenterImpl looks the salon
 * up and fills in salonId and salonName.
 */
package app.promo.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class SalonSelection implements Parcelable {

    public long salonId;
    public long artistId;
    public String salonName;
    public String salonUrl;
    public boolean selected;

    public SalonSelection() {}

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order, field for field; the
        // boolean travels as a byte, 1 or 0.
        dest.writeLong(salonId);
        dest.writeLong(artistId);
        dest.writeString(salonName);
        dest.writeString(salonUrl);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public SalonSelection(Parcel in) {
        salonId = in.readLong();
        artistId = in.readLong();
        salonName = in.readString();
        salonUrl = in.readString();
        selected = in.readByte() != 0;
    }

    /**
     * Declared with a raw Creator, so the methods return Object and Object[]. newArray still
     * builds a real SalonSelection[].
     */
    public static final Creator<SalonSelection> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new SalonSelection(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new SalonSelection[size];
        }
    };
}
