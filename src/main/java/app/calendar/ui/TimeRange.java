/*
 * A Parcelable pair of start and end times in milliseconds, written and read as two longs in the
 * same order so it can travel inside DayAvailability's typed list.
 */
package app.calendar.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeRange implements Parcelable {

    public long startMillis;
    public long endMillis;

    public TimeRange(long startMillis, long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.startMillis);
        dest.writeLong(this.endMillis);
    }

    /**
     * The no-argument constructor leaves both times at 0.
     */
    public TimeRange() { }

    public TimeRange(Parcel in) {
        this.startMillis = in.readLong();
        this.endMillis = in.readLong();
    }

    /**
     * Used by DayAvailability's createTypedArrayList to rebuild each range in order.
     */
    public static final Creator<TimeRange> CREATOR = new Creator<TimeRange>() {
        @Override public TimeRange createFromParcel(Parcel source) { return new TimeRange(source); }

        @Override public TimeRange[] newArray(int size) { return new TimeRange[size]; }
    };
}
