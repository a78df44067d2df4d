/*
 * Holds a start and end pair of long values that can travel inside a Parcel, and serves as the
 * element type of AvailabilityRequest's time range list. writeToParcel writes start and then end,
 * and the Parcel constructor must read them back in that same order.
 */
package app.client.calendar;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeRange implements Parcelable {

    public long start;
    public long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.start);
        dest.writeLong(this.end);
    }

    public TimeRange(Parcel in) {
        this.start = in.readLong();
        this.end = in.readLong();
    }

    public static final Creator<TimeRange> CREATOR = new Creator<TimeRange>() {
        @Override
        public TimeRange createFromParcel(Parcel source) {
            return new TimeRange(source);
        }

        @Override
        public TimeRange[] newArray(int size) {
            return new TimeRange[size];
        }
    };

}
