/*
 * Parcelable holder for one booking's times, duration, price, client and staff ids, note and
 * confirmed flag, so it can be carried in Intents and Bundles. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them. Adding or reordering a field means changing both
 * together, or every later value is misread.
 */
package app.appointments.booking;

import android.os.Parcel;
import android.os.Parcelable;

public class BookingData implements Parcelable {

    public long startTime;
    public long endTime;
    public long createdAt;
    public long duration;
    public long price;
    public long clientId;
    public long staffId;

    public String note;
    public boolean confirmed;

    public BookingData(Parcel in) {
        startTime = in.readLong();
        endTime = in.readLong();
        createdAt = in.readLong();
        duration = in.readLong();
        price = in.readLong();
        clientId = in.readLong();
        staffId = in.readLong();
        note = in.readString();
        // The boolean is written as one byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        confirmed = in.readByte() != 0;
    }

    public BookingData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(createdAt);
        dest.writeLong(duration);
        dest.writeLong(price);
        dest.writeLong(clientId);
        dest.writeLong(staffId);
        dest.writeString(note);
        dest.writeByte((byte) (confirmed ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Creator<BookingData> CREATOR = new Creator<BookingData>() {
        @Override
        public BookingData createFromParcel(Parcel in) {
            return new BookingData(in);
        }

        @Override
        public BookingData[] newArray(int size) {
            return new BookingData[size];
        }
    };

}
