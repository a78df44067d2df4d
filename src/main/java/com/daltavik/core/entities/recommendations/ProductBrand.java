/*
 * Holds a catalogue brand with its id, name, position number and logo image, and lets it cross
 * screens as a Parcelable.
 */
package com.daltavik.core.entities.recommendations;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltavik.core.entities.Image;

/**
 * A product brand of the recommendations catalogue: its id, name, logo and its place in the
 * catalogue's brand order.
 */
public class ProductBrand implements Parcelable {

    public long id;
    public String name;
    public int num;
    public Image image;

    public ProductBrand() { }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public Image getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(name);
        out.writeInt(num);
        // The logo is written as a nested Parcelable with the same flags, so Image must itself be
        // Parcelable. A null image is written as null.
        out.writeParcelable(image, flags);
    }

    public static final Parcelable.Creator<ProductBrand> CREATOR = new Parcelable.Creator<ProductBrand>() {
        public ProductBrand createFromParcel(Parcel in) {
            return new ProductBrand(in);
        }

        public ProductBrand[] newArray(int size) {
            return new ProductBrand[size];
        }
    };

    public ProductBrand(Parcel in) {
        id = in.readLong();
        name = in.readString();
        num = in.readInt();
        // Reads the fields in the order they were written. Image's class loader is passed so the
        // nested logo can be rebuilt.
        image = in.readParcelable(Image.class.getClassLoader());
    }
}
