/*
 * Holds a product line's id, the id of its brand as a plain long, a name, a color string and num,
 * and passes them through a Parcel. It keeps only brandId and no brand object, so finding the
 * brand is left to callers. writeToParcel and the Parcel constructor share one field order.
 */
package com.daltavik.core.entities.recommendations;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductLine implements Parcelable {

    public long id;
    public long brandId;
    public String name;
    public String color;
    public int num;

    public ProductLine() { }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getBrandId() {
        return brandId;
    }

    public String getColor() {
        return color;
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

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        // Both ids are longs written back to back, so reading them in the other order would swap
        // id and brandId with no error raised.
        out.writeLong(this.brandId);
        out.writeString(this.name);
        out.writeString(this.color);
        out.writeInt(this.num);
    }

    public static final Parcelable.Creator<ProductLine> CREATOR = new Parcelable.Creator<ProductLine>() {
        public ProductLine createFromParcel(Parcel in) {
            return new ProductLine(in);
        }
        public ProductLine[] newArray(int size) {
            return new ProductLine[size];
        }
    };

    public ProductLine(Parcel in) {
        id = in.readLong();
        brandId = in.readLong();
        name = in.readString();
        color = in.readString();
        num = in.readInt();
    }

}
