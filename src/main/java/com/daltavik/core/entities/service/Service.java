/*
 * Holds one service record as a Realm model that can also be passed between Android components as
 * a Parcelable. The Parcel constructor reads the same fourteen values, in the same order and with
 * the same types, that writeToParcel writes, so the two must always be changed together. copy and
 * copyAll build separate duplicates through the getters and setters. equals and hashCode both
 * cover all fourteen fields, so equal objects always get equal hash codes.
 */
package com.daltavik.core.entities.service;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;

public class Service implements RealmModel, Parcelable {

    /**
     * Android finds this static field by name to rebuild instances from a Parcel. createFromParcel
     * hands off to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<Service> CREATOR = new Creator<Service>() {
        @Override
        public Service createFromParcel(Parcel in) {
            return new Service(in);
        }

        @Override
        public Service[] newArray(int size) {
            return new Service[size];
        }
    };
    public String attributeList;
    public long durationID;
    public boolean allowZeroPrice;
    public boolean image;
    public int popular;
    public long processingID;
    public long serviceID;
    public String serviceName;
    public int defaultPrice;
    public long salonServiceID;
    public long serviceParentID;
    public String serviceParentTitle;
    public int servicePriceFrom;
    public int servicePriceTo;

    /**
     * Leaves every field at its Java default of null, 0 or false. copy starts from an object made
     * this way.
     */
    public Service() {
    }

    /**
     * Builds a new Service and sets each of the fourteen fields from the source's getters. Every
     * field is a primitive or an immutable String, so later changes to either object do not reach
     * the other. A null argument throws NullPointerException at the first getter call.
     */
    public static Service copy(Service service) {
        Service res = new Service();

        res.setAttributeList(service.getAttributeList());
        res.setDurationID(service.getDurationID());
        res.setAllowZeroPrice(service.isZeroPriceAllowed());
        res.setImage(service.hasImage());
        res.setPopular(service.getPopular());
        res.setProcessingID(service.getProcessingID());
        res.setServiceID(service.getServiceID());
        res.setServiceName(service.getServiceName());
        res.setDefaultPrice(service.getDefaultPrice());
        res.setSalonServiceID(service.getSalonServiceID());
        res.setServiceParentID(service.getServiceParentID());
        res.setServiceParentTitle(service.getServiceParentTitle());
        res.setServicePriceFrom(service.getServicePriceFrom());
        res.setServicePriceTo(service.getServicePriceTo());

        return res;
    }

    /**
     * Copies each element with copy into a new ArrayList sized to the input, keeping the order. An
     * empty list gives an empty list; a null list or a null element throws NullPointerException.
     */
    public static List<Service> copyAll(List<Service> arrayList) {
        List<Service> res = new ArrayList<>(arrayList.size());
        for (Service s : arrayList) {
            res.add(copy(s));
        }
        return res;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel values carry no
     * names, so swapping two reads, or adding a field on only one side, shifts every later value
     * into the wrong field.
     */
    public Service(Parcel in) {
        setAttributeList(in.readString());
        setDurationID(in.readLong());
        // Any non-zero byte reads as true, matching the 1 or 0 written for booleans.
        setAllowZeroPrice(in.readByte() != 0);
        setImage(in.readByte() != 0);
        setPopular(in.readInt());
        setProcessingID(in.readLong());
        setServiceID(in.readLong());
        setServiceName(in.readString());
        setDefaultPrice(in.readInt());
        setSalonServiceID(in.readLong());
        setServiceParentID(in.readLong());
        setServiceParentTitle(in.readString());
        setServicePriceFrom(in.readInt());
        setServicePriceTo(in.readInt());
    }

    public String getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(String attributeList) {
        this.attributeList = attributeList;
    }

    public long getDurationID() {
        return durationID;
    }

    public void setDurationID(long durationID) {
        this.durationID = durationID;
    }

    public boolean isZeroPriceAllowed() {
        return allowZeroPrice;
    }

    public void setAllowZeroPrice(boolean allowZeroPrice) {
        this.allowZeroPrice = allowZeroPrice;
    }

    public boolean hasImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public int getPopular() {
        return popular;
    }

    public void setPopular(int popular) {
        this.popular = popular;
    }

    public long getProcessingID() {
        return processingID;
    }

    public void setProcessingID(long processingID) {
        this.processingID = processingID;
    }

    public long getServiceID() {
        return serviceID;
    }

    public void setServiceID(long serviceID) {
        this.serviceID = serviceID;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(int defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public long getSalonServiceID() {
        return salonServiceID;
    }

    public void setSalonServiceID(long salonServiceID) {
        this.salonServiceID = salonServiceID;
    }

    public long getServiceParentID() {
        return serviceParentID;
    }

    public void setServiceParentID(long serviceParentID) {
        this.serviceParentID = serviceParentID;
    }

    public String getServiceParentTitle() {
        return serviceParentTitle;
    }

    public void setServiceParentTitle(String serviceParentTitle) {
        this.serviceParentTitle = serviceParentTitle;
    }

    public int getServicePriceFrom() {
        return servicePriceFrom;
    }

    public void setServicePriceFrom(int servicePriceFrom) {
        this.servicePriceFrom = servicePriceFrom;
    }

    public int getServicePriceTo() {
        return servicePriceTo;
    }

    public void setServicePriceTo(int servicePriceTo) {
        this.servicePriceTo = servicePriceTo;
    }

    @Override
    public String toString() {
        // Returns only the name, so the result is null when serviceName is null.
        return getServiceName();
    }

    /**
     * No file descriptors are written, so the special-contents bitmask is zero.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fourteen values in the fixed order the Parcel constructor reads them; the
        // flags argument is not used.
        dest.writeString(getAttributeList());
        dest.writeLong(getDurationID());
        // Booleans are written as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isZeroPriceAllowed() ? 1 : 0));
        dest.writeByte((byte) (hasImage() ? 1 : 0));
        dest.writeInt(getPopular());
        dest.writeLong(getProcessingID());
        dest.writeLong(getServiceID());
        dest.writeString(getServiceName());
        dest.writeInt(getDefaultPrice());
        dest.writeLong(getSalonServiceID());
        dest.writeLong(getServiceParentID());
        dest.writeString(getServiceParentTitle());
        dest.writeInt(getServicePriceFrom());
        dest.writeInt(getServicePriceTo());
    }

    @Override
    public boolean equals(Object o) {
        // An identity check comes first, then an exact class match, so a subclass instance never
        // equals a plain Service, even with identical fields.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Service service = (Service) o;

        if (durationID != service.durationID) return false;
        if (allowZeroPrice != service.allowZeroPrice) return false;
        if (image != service.image) return false;
        if (popular != service.popular) return false;
        if (processingID != service.processingID) return false;
        if (serviceID != service.serviceID) return false;
        // String fields use a null-safe test: two nulls count as equal, while a null and a
        // non-null do not.
        if (attributeList != null ? !attributeList.equals(service.attributeList) : service.attributeList != null)
            return false;
        if (defaultPrice != service.defaultPrice) return false;
        if (salonServiceID != service.salonServiceID) return false;
        if (serviceParentID != service.serviceParentID) return false;
        if (serviceParentTitle != null ? !serviceParentTitle.equals(service.serviceParentTitle) : service.serviceParentTitle != null)
            return false;
        if (servicePriceFrom != service.servicePriceFrom) return false;
        if (servicePriceTo != service.servicePriceTo) return false;
        return serviceName != null ? serviceName.equals(service.serviceName) : service.serviceName == null;

    }

    @Override
    public int hashCode() {
        // Starts from the attribute list hash, or 0 when it is null, and folds in each field with
        // the multiplier 31. It covers the same fields that equals compares.
        int result = attributeList != null ? attributeList.hashCode() : 0;
        // A long is folded by xoring its high 32 bits into its low 32 bits before the int cast.
        // For example, durationID 4294967301 (high word 1, low word 5) contributes 1 xor 5 = 4.
        result = 31 * result + (int) (durationID ^ (durationID >>> 32));
        result = 31 * result + (allowZeroPrice ? 1 : 0);
        result = 31 * result + (image ? 1 : 0);
        result = 31 * result + popular;
        result = 31 * result + (int) (processingID ^ (processingID >>> 32));
        result = 31 * result + (int) (serviceID ^ (serviceID >>> 32));
        result = 31 * result + (serviceName != null ? serviceName.hashCode() : 0);
        result = 31 * result + defaultPrice;
        result = 31 * result + (int) (salonServiceID ^ (salonServiceID >>> 32));
        result = 31 * result + (int) (serviceParentID ^ (serviceParentID >>> 32));
        result = 31 * result + (serviceParentTitle != null ? serviceParentTitle.hashCode() : 0);
        result = 31 * result + servicePriceFrom;
        result = 31 * result + servicePriceTo;
        return result;
    }
}
