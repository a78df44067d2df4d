/*
 * Carries a saved card's id, brand, last digits, expiry and mode between screens as a Parcelable,
 * filled through its setters before it is sent. The fields travel in one fixed order, three
 * strings then three ints, and the Parcel constructor and writeToParcel must keep that order
 * alike.
 */
package com.daltavik.core.entities.payments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved card carried to the expiry editor: which card, how it shows, its expiry, and the mode
 * telling which card it is (0 payment source, 1 subscription, 2 payout card).
 */
public class CardBundle implements Parcelable {
    public String id;
    public String brand;
    public String lastNumbers;
    public int expiryMonth;
    public int expiryYear;
    /**
     * The class comment maps 0, 1 and 2 to payment source, subscription and payout card. Nothing
     * here checks the range, so any int passes through unchanged.
     */
    public int mode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLastNumbers() {
        return lastNumbers;
    }

    public void setLastNumbers(String lastNumbers) {
        this.lastNumbers = lastNumbers;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public int getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public CardBundle() {
    }

    /**
     * Reads back id, brand, last numbers, month, year and mode in the order writeToParcel wrote
     * them. A reordered field would load the wrong values.
     */
    public CardBundle(Parcel in) {
        id = in.readString();
        brand = in.readString();
        lastNumbers = in.readString();
        expiryMonth = in.readInt();
        expiryYear = in.readInt();
        mode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(brand);
        out.writeString(lastNumbers);
        out.writeInt(expiryMonth);
        out.writeInt(expiryYear);
        out.writeInt(mode);
    }

    /**
     * Android uses createFromParcel to rebuild a single bundle and newArray to make arrays of
     * them.
     */
    public static final Parcelable.Creator<CardBundle> CREATOR = new Parcelable.Creator<CardBundle>() {
        public CardBundle createFromParcel(Parcel in) {
            return new CardBundle(in);
        }

        public CardBundle[] newArray(int size) {
            return new CardBundle[size];
        }
    };
}
