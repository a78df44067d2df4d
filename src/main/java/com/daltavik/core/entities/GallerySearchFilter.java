/*
 * Holds a paged gallery search query made of count and offset, a category, a service list, where
 * and who strings, a Location, a Date and a from/till timestamp pair. It can be passed through an
 * Android Parcel. writeToParcel and the Parcel constructor handle the fields positionally in the
 * same order, so any added field must go at the same spot in both.
 */
package com.daltavik.core.entities;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.daltavik.core.entities.service.Service;
import com.daltavik.core.entities.service.ServiceCategory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GallerySearchFilter implements Parcelable {

    /**
     * Starts at DEFAULT_COUNT, which is 20. The static constant is already set when this instance
     * initializer runs, even though it is declared below.
     */
    public int count = DEFAULT_COUNT;

    public int offset;

    public ServiceCategory category;

    public List<Service> services;

    public String where;

    public Location location;

    public String who;

    public Date date;

    public long fromTimestamp;

    public long tillTimestamp;

    public static final int DEFAULT_COUNT = 20;

    public ServiceCategory getCategory() {
        return category;
    }

    public int getCount() {
        return count;
    }

    public Date getDate() {
        // Returns a copy, so changing the returned Date does not change the filter; null passes
        // through.
        return date != null ?  new Date(date.getTime()) : null;
    }

    public long getFromTimestamp() {
        return fromTimestamp;
    }

    public Location getLocation() {
        return location;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it change the filter.
     */
    public List<Service> getServices() {
        return services;
    }

    public long getTillTimestamp() {
        return tillTimestamp;
    }

    public String getWhere() {
        return where;
    }

    public String getWho() {
        return who;
    }

    public void setCategory(ServiceCategory category) {
        this.category = category;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDate(Date date) {
        // Stores a copy, so the caller's Date can change later without affecting the filter.
        this.date  = date != null ? new Date(date.getTime()) : null;
    }

    public void setFromTimestamp(long fromTimestamp) {
        this.fromTimestamp = fromTimestamp;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public void setTillTimestamp(long tillTimestamp) {
        this.tillTimestamp = tillTimestamp;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    public void setWho(String who) {
        this.who = who;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeInt(this.offset);
        dest.writeParcelable(this.category, flags);
        dest.writeTypedList(this.services);
        dest.writeString(this.where);
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.who);
        // Encodes a null date as -1 millis, so a real Date at exactly -1 ms
        // (1969-12-31T23:59:59.999Z) would read back as null.
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeLong(this.fromTimestamp);
        dest.writeLong(this.tillTimestamp);
    }

    public GallerySearchFilter() {
        // Starts with an empty service list; date, location and the strings stay null.
        services = new ArrayList<>();
    }

    public GallerySearchFilter(Parcel in) {
        this.count = in.readInt();
        this.offset = in.readInt();
        this.category = in.readParcelable(ServiceCategory.class.getClassLoader());
        // Android's writeTypedList records a null list as -1, and createTypedArrayList then
        // returns null, so a null services field survives the round trip.
        this.services = in.createTypedArrayList(Service.CREATOR);
        this.where = in.readString();
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.who = in.readString();
        long tmpDate = in.readLong();
        // Mirrors the -1 sentinel written by writeToParcel.
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.fromTimestamp = in.readLong();
        this.tillTimestamp = in.readLong();
    }

    public static final Creator<GallerySearchFilter> CREATOR = new Creator<GallerySearchFilter>() {
        @Override
        public GallerySearchFilter createFromParcel(Parcel source) {
            return new GallerySearchFilter(source);
        }

        @Override
        public GallerySearchFilter[] newArray(int size) {
            return new GallerySearchFilter[size];
        }
    };
}
