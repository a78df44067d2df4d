package app.education.classitem.presenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * One session of a class: its day, start and end as seconds of the day, and the start and end
 * timestamps as text when the slot comes from the server. Travels between the class editor and
 * the session picker.
 */
public class ScheduleSlot implements Parcelable {

    public CalendarDay day;
    public int startSeconds;
    public int endSeconds;
    public String startLabel;
    public String endLabel;

    public ScheduleSlot(CalendarDay day) {
        this.day = day;
    }

    public ScheduleSlot(Parcel in) {
        day = in.readParcelable(CalendarDay.class.getClassLoader());
        startSeconds = in.readInt();
        endSeconds = in.readInt();
        startLabel = in.readString();
        endLabel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(day, flags);
        dest.writeInt(startSeconds);
        dest.writeInt(endSeconds);
        dest.writeString(startLabel);
        dest.writeString(endLabel);
    }

    public static final Parcelable.Creator<ScheduleSlot> CREATOR = new Parcelable.Creator<ScheduleSlot>() {
        public ScheduleSlot createFromParcel(Parcel in) {
            return new ScheduleSlot(in);
        }

        public ScheduleSlot[] newArray(int size) {
            return new ScheduleSlot[size];
        }
    };
}
