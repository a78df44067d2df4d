/*
 * Holds a category's id, an int num and a name, and carries them through a Parcel in a fixed
 * order. It has getters but no setters, so callers either set the public fields directly or
 * rebuild it from a parcel.
 */
package com.daltavik.core.entities.recommendations;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductCategory implements Parcelable {

    public long id;
    public int num;
    public String name;

    public ProductCategory() { }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeInt(this.num);
        out.writeString(this.name);
    }

    public static final Parcelable.Creator<ProductCategory> CREATOR = new Parcelable.Creator<ProductCategory>() {
        public ProductCategory createFromParcel(Parcel in) {
            return new ProductCategory(in);
        }
        public ProductCategory[] newArray(int size) {
            return new ProductCategory[size];
        }
    };

    /**
     * Reads id, num and name in the order writeToParcel wrote them, and changing one side alone
     * misaligns the fields after it.
     */
    public ProductCategory(Parcel in) {
        id = in.readLong();
        num = in.readInt();
        name = in.readString();
    }

}
