/*
 * Carries an availability query to another component through an Android Parcel. The query holds a
 * date range, minimum and maximum time bounds, the chosen selection, a list of TimeRange values
 * and an all-day flag. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, because a Parcel is read back by position and not by name.
 */
package app.client.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AvailabilityRequest implements Parcelable {

    public long start;
    public long end;
    public long minTime;
    public long maxTime;
    public long selectedStart;
    public long selectedEnd;

    public List<TimeRange> timeRanges;
    public boolean allDay;

    public AvailabilityRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.start);
        dest.writeLong(this.end);
        dest.writeLong(this.minTime);
        dest.writeLong(this.maxTime);
        dest.writeLong(this.selectedStart);
        dest.writeLong(this.selectedEnd);
        // writeTypedList writes a count followed by each TimeRange. A null list is written as a
        // count of -1, and createTypedArrayList turns that back into null.
        dest.writeTypedList(this.timeRanges);
        // The flag is stored as a single byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.allDay ? (byte) 1 : (byte) 0);
    }

    public AvailabilityRequest(Parcel in) {
        this.start = in.readLong();
        this.end = in.readLong();
        this.minTime = in.readLong();
        this.maxTime = in.readLong();
        this.selectedStart = in.readLong();
        this.selectedEnd = in.readLong();
        this.timeRanges = in.createTypedArrayList(TimeRange.CREATOR);
        this.allDay = in.readByte() != 0;
    }

    public static final Creator<AvailabilityRequest> CREATOR = new Creator<AvailabilityRequest>() {
        @Override
        public AvailabilityRequest createFromParcel(Parcel source) {
            return new AvailabilityRequest(source);
        }

        @Override
        public AvailabilityRequest[] newArray(int size) {
            return new AvailabilityRequest[size];
        }
    };
}
