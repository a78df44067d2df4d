/*
 * Wraps a threeten-bp ZonedDateTime so it can travel inside an Android Parcel, and adds factory
 * methods that build it from epoch seconds, epoch millis, the current clock, a Calendar, a Date or
 * a CalendarDay. Every factory except fromZonedDateTime puts the result in UTC, so the field
 * getters report UTC values. The Date and CalendarDay factories both pass through fromCalendar.
 * Parceling writes the ZonedDateTime as a Serializable, and the Parcel constructor reads it back.
 */
package com.daltavik.core.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;

public class DaltavikDateTime implements Parcelable {
    /**
     * Builds the zone from the id that java.util.TimeZone reports for UTC, resolved through
     * ZoneId.SHORT_IDS so that a three-letter alias would map to its full id.
     */
    public static final ZoneId UTC = ZoneId.of(TimeZone.getTimeZone("UTC").getID(), ZoneId.SHORT_IDS);

    /**
     * Stays null after the no-arg constructor, so every getter and toMillis throw
     * NullPointerException until a factory or the Parcel constructor sets it.
     */
    public ZonedDateTime mZonedDateTime;

    public DaltavikDateTime() {

    }

    /**
     * Reads the single Serializable that writeToParcel wrote and casts it back.
     */
    public DaltavikDateTime(Parcel in) {
        mZonedDateTime = (ZonedDateTime) in.readSerializable();
    }

    public int getDayOfMonth() {
        return mZonedDateTime.getDayOfMonth();
    }

    public int getDayOfYear() {
        return mZonedDateTime.getDayOfYear();
    }

    public int getHourOfDay() {
        return mZonedDateTime.getHour();
    }

    public int getMinute() {
        return mZonedDateTime.getMinute();
    }

    public int getMonth() {
        return mZonedDateTime.getMonthValue();
    }

    public int getSecond() {
        return mZonedDateTime.getSecond();
    }

    public int getYear() {
        return mZonedDateTime.getYear();
    }

    public ZonedDateTime getZonedDateTime() {
        return mZonedDateTime;
    }

    /**
     * Depends only on the instant, not the zone: 10:00 at +02:00 and 08:00 UTC give the same
     * millis.
     */
    public long toMillis() {
        return mZonedDateTime.toInstant().toEpochMilli();
    }

    /**
     * Drops sub-second precision: an instant 1500 ms after the epoch gives 1 here but 1500 from
     * toMillis.
     */
    public long toSeconds() {
        return mZonedDateTime.toInstant().getEpochSecond();
    }

    public String toString() {
        return mZonedDateTime.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(mZonedDateTime);
    }

    public static final Creator<DaltavikDateTime> CREATOR = new Creator<DaltavikDateTime>() {
        @Override
        public DaltavikDateTime createFromParcel(Parcel in) {
            return new DaltavikDateTime(in);
        }

        @Override
        public DaltavikDateTime[] newArray(int size) {
            return new DaltavikDateTime[size];
        }
    };

    public static DaltavikDateTime fromZonedDateTime(ZonedDateTime zonedDateTime) {
        DaltavikDateTime daltavikDateTime = new DaltavikDateTime();
        daltavikDateTime.mZonedDateTime = zonedDateTime;
        return daltavikDateTime;
    }

    public static DaltavikDateTime fromSeconds(long seconds) {
        DaltavikDateTime daltavikDateTime = new DaltavikDateTime();
        // Fixes the offset to UTC, so seconds 0 becomes 1970-01-01T00:00Z.
        daltavikDateTime.mZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochSecond(seconds), ZoneOffset.UTC);
        return daltavikDateTime;
    }

    public static DaltavikDateTime fromMillis(long millis) {
        DaltavikDateTime daltavikDateTime = new DaltavikDateTime();
        daltavikDateTime.mZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC);
        return daltavikDateTime;
    }

    public static DaltavikDateTime now() {
        DaltavikDateTime daltavikDateTime = new DaltavikDateTime();
        // Reads the clock in the system default zone, then shifts to UTC while keeping the same
        // instant.
        daltavikDateTime.mZonedDateTime = ZonedDateTime.now().withZoneSameInstant(UTC);
        return daltavikDateTime;
    }

    public static DaltavikDateTime fromCalendar(Calendar calendar) {
        DaltavikDateTime daltavikDateTime = new DaltavikDateTime();
        // Takes the calendar's epoch millis in the calendar's own zone, then moves to UTC at the
        // same instant. For example, 10:00 in a +02:00 calendar becomes 08:00 UTC.
        daltavikDateTime.mZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(calendar.getTimeInMillis()),
                ZoneId.of(calendar.getTimeZone().getID(), ZoneId.SHORT_IDS))
                .withZoneSameInstant(UTC);
        return daltavikDateTime;
    }

    public static DaltavikDateTime fromCalendarDay(CalendarDay calendarDay) {
        return fromDate(calendarDay.getDate());
    }

    public static DaltavikDateTime fromDate(Date date) {
        // Calendar.getInstance uses the default zone, but fromCalendar keeps the instant, so the
        // result still represents exactly the given Date in UTC.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return fromCalendar(calendar);
    }
}
