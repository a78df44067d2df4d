/*
 * Holds four longs (appointment id, artist id, start time, end time) and moves them across Android
 * Parcels. writeToParcel writes the fields, the Parcel constructor reads them back, and CREATOR
 * lets the framework rebuild single instances and arrays.
 */
package app.appointments.artist;

import android.os.Parcel;
import android.os.Parcelable;

public class ArtistData implements Parcelable {
    public long startTime;
    public long endTime;
    public long artistId;
    public long appointmentId;

    public ArtistData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(appointmentId);
        dest.writeLong(artistId);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
    }

    /**
     * Reads in exactly the order writeToParcel writes: appointment id, artist id, start time, end
     * time. Changing one order without the other would silently swap values.
     */
    public ArtistData(Parcel in) {
        this.appointmentId = in.readLong();
        this.artistId = in.readLong();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
    }

    public static final Parcelable.Creator<ArtistData> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new ArtistData(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new ArtistData[size];
        }
    };
}
