/*
 * Models a catalog product with prices, a supply status, texts, up to three images, its category,
 * product line, brand, volumes and a quantity, and passes it between Android components as a
 * Parcelable. The nested BrandCategory, ProductCategory, ProductLine, ProductBrand and Image
 * objects travel inside the same parcel through their own writeToParcel and CREATOR. writeToParcel
 * and the Parcel constructor walk every field in one shared order.
 * RecommendationOrder.getAvailableProducts relies on isDiscontinued and isSoldOut to filter an
 * order's products.
 */
package com.daltavik.core.entities.recommendations;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.Image;

import java.util.ArrayList;
import java.util.List;

public class Product implements Parcelable {

    public long id;
    public int artistEstimatedProfit;
    public int salesPrice;
    /**
     * isSoldOut treats the value OrderStatus.DONE (40) as sold out, and every other value,
     * including the default 0, as not sold out.
     */
    public int supplyStatus;
    public String supplyStatusName;
    public String name;
    public String description;
    public String shortDescription;
    public String howTo;
    public Image image;
    public Image imageBack;
    public Image imageContent;
    public int num;
    public BrandCategory category;
    public ProductCategory productCategory;
    public ProductLine productLine;
    public ProductBrand brand;
    public boolean discontinued;
    public int volumeFlOz;
    public int volumeMl;
    public int volumeG;

    /**
     * number of items of this product
     */
    @JsonProperty("quantity")
    public int count = 1;

    /**
     * Leaves every field at its default, with count at 1, for setters or the JSON mapper to fill.
     */
    public Product() { }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getArtistEstimatedProfit() {
        return artistEstimatedProfit;
    }

    public ProductBrand getBrand() {
        return brand;
    }

    public BrandCategory getCategory() {
        return category;
    }

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public String getHowTo() {
        return howTo;
    }

    public long getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public Image getImageBack() {
        return imageBack;
    }

    public Image getImageContent() {
        return imageContent;
    }

    public List<Image> getImages() {
        // Builds a fresh list on each call in the fixed order image, imageBack, imageContent,
        // skipping null slots; with only image and imageContent set it returns those two in that
        // order.
        List<Image> images = new ArrayList<>();
        if (image != null) images.add(image);
        if (imageBack != null) images.add(imageBack);
        if (imageContent != null) images.add(imageContent);
        return images;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public ProductCategory getProductCategory() {
        return productCategory;
    }

    public ProductLine getProductLine() {
        return productLine;
    }

    public int getSalesPrice() {
        return salesPrice;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public int getSupplyStatus() {
        return supplyStatus;
    }

    public String getSupplyStatusName() {
        return supplyStatusName;
    }

    public int getVolumeFlOz() {
        return volumeFlOz;
    }

    public int getVolumeG() {
        return volumeG;
    }

    public int getVolumeMl() {
        return volumeMl;
    }

    public boolean isDiscontinued() {
        return discontinued;
    }

    public boolean isSoldOut() {
        // RecommendationOrder.getAvailableProducts combines this with isDiscontinued to drop
        // products from an order.
        return supplyStatus == OrderStatus.DONE;
    }

    public void setArtistEstimatedProfit(int artistEstimatedProfit) {
        this.artistEstimatedProfit = artistEstimatedProfit;
    }

    public void setBrand(ProductBrand brand) {
        this.brand = brand;
    }

    public void setCategory(BrandCategory category) {
        this.category = category;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscontinued(boolean discontinued) {
        this.discontinued = discontinued;
    }

    public void setHowTo(String howTo) {
        this.howTo = howTo;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setImageBack(Image imageBack) {
        this.imageBack = imageBack;
    }

    public void setImageContent(Image imageContent) {
        this.imageContent = imageContent;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setProductCategory(ProductCategory productCategory) {
        this.productCategory = productCategory;
    }

    public void setProductLine(ProductLine productLine) {
        this.productLine = productLine;
    }

    public void setSalesPrice(int salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSupplyStatus(int supplyStatus) {
        this.supplyStatus = supplyStatus;
    }

    public void setSupplyStatusName(String supplyStatusName) {
        this.supplyStatusName = supplyStatusName;
    }

    public void setVolumeFlOz(int volumeFlOz) {
        this.volumeFlOz = volumeFlOz;
    }

    public void setVolumeG(int volumeG) {
        this.volumeG = volumeG;
    }

    public void setVolumeMl(int volumeMl) {
        this.volumeMl = volumeMl;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeInt(this.artistEstimatedProfit);
        out.writeInt(this.salesPrice);
        out.writeInt(this.supplyStatus);
        out.writeString(this.supplyStatusName);
        out.writeString(this.name);
        out.writeString(this.description);
        out.writeString(this.shortDescription);
        out.writeString(this.howTo);
        // writeParcelable records each nested object's class before its fields, so the matching
        // readParcelable calls need a class loader that can resolve that class.
        out.writeParcelable(this.image, flags);
        out.writeParcelable(this.imageBack, flags);
        out.writeParcelable(this.imageContent, flags);
        out.writeInt(this.num);
        out.writeParcelable(this.category, flags);
        out.writeParcelable(this.productCategory, flags);
        out.writeParcelable(this.productLine, flags);
        out.writeParcelable(this.brand, flags);
        // The flag travels as byte 1 or 0, and the constructor turns any nonzero byte back into
        // true.
        out.writeByte((byte)(this.discontinued ? 1 : 0));
        out.writeInt(this.volumeFlOz);
        out.writeInt(this.volumeMl);
        out.writeInt(this.volumeG);
        // Written last and read last, so a parceled product keeps its quantity instead of falling
        // back to the default 1.
        out.writeInt(this.count);
    }

    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Mirrors writeToParcel field by field, so a new field needs its write and its read at the
     * same position in both methods, or every later value shifts.
     */
    public Product(Parcel in) {
        id = in.readLong();
        artistEstimatedProfit = in.readInt();
        salesPrice = in.readInt();
        supplyStatus = in.readInt();
        supplyStatusName = in.readString();
        name = in.readString();
        description = in.readString();
        shortDescription = in.readString();
        howTo = in.readString();
        // Passing Image's class loader lets readParcelable resolve the recorded class, and a slot
        // written as null comes back as null.
        image  = in.readParcelable(Image.class.getClassLoader());
        imageBack  = in.readParcelable(Image.class.getClassLoader());
        imageContent  = in.readParcelable(Image.class.getClassLoader());
        num = in.readInt();
        category = in.readParcelable(BrandCategory.class.getClassLoader());
        productCategory = in.readParcelable(ProductCategory.class.getClassLoader());
        productLine = in.readParcelable(ProductLine.class.getClassLoader());
        brand = in.readParcelable(ProductBrand.class.getClassLoader());
        discontinued = in.readByte() != 0;
        volumeFlOz = in.readInt();
        volumeMl = in.readInt();
        volumeG = in.readInt();
        count = in.readInt();
    }

}
