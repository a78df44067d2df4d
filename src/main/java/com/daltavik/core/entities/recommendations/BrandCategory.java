/*
 * Holds a category with its id, name, product count text and list of brands, and passes it between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the same
 * four fields in the same order, and the CREATOR rebuilds instances through that constructor.
 * equals and hashCode both use all four fields, so categories with equal content act as the same
 * key in maps and sets.
 */
package com.daltavik.core.entities.recommendations;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BrandCategory implements Parcelable {

    public long id;
    public String name;
    public String productCount;
    /**
     * Starts as an empty list, but setBrands or unparceling a null list can leave it null; equals
     * and hashCode both allow for that.
     */
    public List<ProductBrand> brands = new ArrayList<>();

    public BrandCategory() { }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || BrandCategory.class != o.getClass()) return false;

        BrandCategory that = (BrandCategory)o;

        if (id != that.id) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (productCount != null ? !productCount.equals(that.productCount) : that.productCount != null)
            return false;
        return brands != null ? brands.equals(that.brands) : that.brands == null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ProductBrand> getBrands() {
        return brands;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProductCount() {
        return productCount;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves: id 5 gives 5, while
        // ids 0 and 4294967297 both give 0 before the other fields are mixed in.
        int result = (int)(id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (productCount != null ? productCount.hashCode() : 0);
        result = 31 * result + (brands != null ? brands.hashCode() : 0);
        return result;
    }

    public void setBrands(List<ProductBrand> brands) {
        this.brands = brands;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeString(this.name);
        out.writeString(this.productCount);
        // writeTypedList stores a count and then each ProductBrand; the constructor reads them
        // back at this same position with createTypedArrayList and ProductBrand.CREATOR.
        out.writeTypedList(brands);
    }

    public static final Parcelable.Creator<BrandCategory> CREATOR = new Parcelable.Creator<BrandCategory>() {
        public BrandCategory createFromParcel(Parcel in) {
            return new BrandCategory(in);
        }

        public BrandCategory[] newArray(int size) {
            return new BrandCategory[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, and reordering either side
     * corrupts every field after the change.
     */
    public BrandCategory(Parcel in) {
        id = in.readLong();
        name = in.readString();
        productCount = in.readString();
        brands = in.createTypedArrayList(ProductBrand.CREATOR);
    }

}
