/*
 * Carries a search's criteria between Android components: category, selected services, a place as
 * typed and as formatted, a location, a who string, a date and a from and till time. It implements
 * Parcelable, so writeToParcel and the Parcel constructor must write and read the same fields in
 * the same order. The date is copied on both set and get, so callers cannot change the stored date
 * through a reference.
 */
package com.daltavik.core.entities;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.daltavik.core.entities.service.Service;
import com.daltavik.core.entities.service.ServiceCategory;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchFilter implements Parcelable {

    public static final String DATE_PATTERN = "MMMM dd, yyyy";
    /**
     * The time defaults are in minutes: 0, a 15-minute step, and 1440 minutes for a whole day.
     */
    public static final long DEFAULT_TIME_FROM = 0L;
    public static final long DEFAULT_TIME_STEP = 15L;
    public static final long DEFAULT_TIME_TO = TimeUnit.DAYS.toMinutes(1);

    public ServiceCategory mCategory;
    public List<Service> mSelectedServices;
    public String mWhere;
    public String mWhereFormatted;
    public Location mLocation;
    public String mWho;
    public Date mDate;
    public long mFromTimestamp;
    public long mTillTimestamp;

    public SearchFilter() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    public SearchFilter(Parcel in) {
        this.mCategory = in.readParcelable(ServiceCategory.class.getClassLoader());
        this.mSelectedServices = in.createTypedArrayList(Service.CREATOR);
        this.mWhere = in.readString();
        this.mWhereFormatted = in.readString();
        this.mLocation = in.readParcelable(Location.class.getClassLoader());
        this.mWho = in.readString();
        long date = in.readLong();
        // A stored -1 marks a missing date, so a date of exactly -1 ms since the epoch also comes
        // back as null.
        this.mDate = date == -1 ? null : new Date(date);
        this.mFromTimestamp = in.readLong();
        this.mTillTimestamp = in.readLong();
    }

    public ServiceCategory getCategory() {
        return mCategory;
    }

    /**
     * Returns a copy, so changing the returned Date leaves the filter unchanged.
     */
    public Date getDate() {
        return mDate != null ? new Date(mDate.getTime()) : null;
    }

    public long getFromTimestamp() {
        return mFromTimestamp;
    }

    public Location getLocation() {
        return mLocation;
    }

    public List<Service> getSelectedServices() {
        return mSelectedServices;
    }

    public long getTillTimestamp() {
        return mTillTimestamp;
    }

    public String getWhere() {
        return mWhere;
    }

    public String getWhereFormatted() {
        return mWhereFormatted;
    }

    public String getWho() {
        return mWho;
    }

    /**
     * The list is cleared before being dropped, so any other holder of the same list, such as a
     * caller of setSelectedServices, sees it empty too.
     */
    public void resetSelectedServices() {
        if (mSelectedServices != null) {
            mSelectedServices.clear();
            mSelectedServices = null;
        }
    }

    public void setCategory(ServiceCategory category) {
        this.mCategory = category;
    }

    public void setDate(Date date) {
        this.mDate = date != null ? new Date(date.getTime()) : null;
    }

    /**
     * Sets today's date and the full day as the window, converted to seconds: from 0 and till 1440
     * minutes, which is 86400 seconds.
     */
    public void setDefaultDateTime() {
        setDate(new Date());
        setFromTimestamp(TimeUnit.MINUTES.toSeconds(DEFAULT_TIME_FROM));
        setTillTimestamp(TimeUnit.MINUTES.toSeconds(DEFAULT_TIME_TO));
    }

    public void setFromTimestamp(long fromTimestamp) {
        this.mFromTimestamp = fromTimestamp;
    }

    public void setLocation(Location location) {
        this.mLocation = location;
    }

    public void setSelectedServices(List<Service> selectedServices) {
        this.mSelectedServices = selectedServices;
    }

    public void setTillTimestamp(long tillTimestamp) {
        this.mTillTimestamp = tillTimestamp;
    }

    public void setWhere(String where) {
        this.mWhere = where;
    }

    public void setWhereFormatted(String whereFormatted) {
        this.mWhereFormatted = whereFormatted;
    }

    public void setWho(String who) {
        this.mWho = who;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The date becomes its epoch milliseconds, with -1 standing for null, because a Parcel long
     * cannot hold null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mCategory, flags);
        dest.writeTypedList(this.mSelectedServices);
        dest.writeString(this.mWhere);
        dest.writeString(this.mWhereFormatted);
        dest.writeParcelable(this.mLocation, flags);
        dest.writeString(this.mWho);
        dest.writeLong(this.mDate != null ? this.mDate.getTime() : -1);
        dest.writeLong(this.mFromTimestamp);
        dest.writeLong(this.mTillTimestamp);
    }

    /**
     * Android uses this creator to rebuild filters from a Parcel, and newArray sizes typed arrays.
     */
    public static final Creator<SearchFilter> CREATOR = new Creator<SearchFilter>() {
        @Override
        public SearchFilter createFromParcel(Parcel in) {
            return new SearchFilter(in);
        }

        @Override
        public SearchFilter[] newArray(int size) {
            return new SearchFilter[size];
        }
    };
}
