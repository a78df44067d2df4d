/*
 * Carries one day's availability between Android components through a Parcel. writeToParcel and
 * the Parcel constructor must keep the same field order: six longs, then the typed TimeRange list,
 * then the available flag as a byte. Reordering either side misreads every later field.
 */
package app.calendar.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable value holding one day's time settings and slots; times are in milliseconds except
 * selectedTimeSeconds, the preselected time in epoch seconds.
 */
public class DayAvailability implements Parcelable {

    public long startMillis;
    public long endMillis;
    public long durationMillis;
    public long bufferMillis;
    public long stepMillis;
    public long selectedTimeSeconds;
    public List<TimeRange> slots;
    public boolean available;

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.startMillis);
        dest.writeLong(this.endMillis);
        dest.writeLong(this.durationMillis);
        dest.writeLong(this.bufferMillis);
        dest.writeLong(this.stepMillis);
        dest.writeLong(this.selectedTimeSeconds);
        // A null list is written as a -1 count and read back as null by createTypedArrayList, so
        // null survives the round trip.
        dest.writeTypedList(this.slots);
        // Stored as byte 1 or 0; reading treats any nonzero byte as true.
        dest.writeByte((byte) (available ? 1 : 0));
    }

    /**
     * Leaves every time at 0, slots null and available false.
     */
    public DayAvailability() { }

    public DayAvailability(Parcel in) {
        this.startMillis = in.readLong();
        this.endMillis = in.readLong();
        this.durationMillis = in.readLong();
        this.bufferMillis = in.readLong();
        this.stepMillis = in.readLong();
        this.selectedTimeSeconds = in.readLong();
        this.slots = in.createTypedArrayList(TimeRange.CREATOR);
        this.available = in.readByte() != 0;
    }

    /**
     * The framework looks up this static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Creator<DayAvailability> CREATOR = new Creator<DayAvailability>() {
        @Override public DayAvailability createFromParcel(Parcel source) {
            return new DayAvailability(source);
        }

        @Override public DayAvailability[] newArray(int size) {
            return new DayAvailability[size];
        }
    };
}
