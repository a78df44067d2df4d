/*
 * Holds a service category as a Realm model with a list of its services, and makes the category
 * Parcelable. Only the ID, the name and the image flag go through a Parcel, so the Parcel
 * constructor and writeToParcel must keep those three values in the same order.
 */
package com.daltavik.core.entities.service;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmModel;

public class ServiceCategory implements RealmModel, Parcelable {

    public static final Creator<ServiceCategory> CREATOR = new Creator<ServiceCategory>() {
        @Override
        public ServiceCategory createFromParcel(Parcel in) {
            return new ServiceCategory(in);
        }

        @Override
        public ServiceCategory[] newArray(int size) {
            return new ServiceCategory[size];
        }
    };
    public int categoryID;
    public String categoryName;
    public boolean image;
    /**
     * This list is never written to or read from a Parcel, so a category rebuilt by the Parcel
     * constructor has it left null.
     */
    public RealmList<Service> services;

    public ServiceCategory() {
    }

    public ServiceCategory(Parcel in) {
        setCategoryID(in.readInt());
        setCategoryName(in.readString());
        setImage(in.readByte() != 0);
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public boolean hasImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public RealmList<Service> getServices() {
        return services;
    }

    public void setServices(RealmList<Service> services) {
        this.services = services;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getCategoryID());
        dest.writeString(getCategoryName());
        // The image flag is written as one byte, 1 for true and 0 for false, and reads back as
        // true for any non-zero byte.
        dest.writeByte((byte) (hasImage() ? 1 : 0));
    }

    /**
     * String constants that match the field names exactly. Renaming a field without updating its
     * constant leaves the constant naming a field that no longer exists.
     */
    @SuppressWarnings("unused")
    public static final class Fields {
        public static final String CATEGORY_ID = "categoryID";
        public static final String CATEGORY_NAME = "categoryName";
        public static final String IMAGE = "image";
        public static final String SERVICES = "services";
    }
}
