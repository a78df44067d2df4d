/*
 * Holds one order placed from a product recommendation: its ids, money amounts, status, product
 * list and details of who made the recommendation. It implements Android's Parcelable so it can be
 * passed between components. writeToParcel and the Parcel constructor must read and write the
 * fields in the same order. getAvailableProducts filters the list from getProductSet, and
 * getProductSet turns a null productSet into an empty list, so callers can loop over it without a
 * null check.
 */
package com.daltavik.core.entities.recommendations;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RecommendationPaymentOrder implements Parcelable {

    public long orderId;
    public String hash;
    public long clientUserId;
    public long artistUserId;
    public long salonId;
    public String recommendationHash;
    public long shippingAddressId;
    public int subtotal;
    public int tax;
    public int shippingCost;
    public int total;
    public int charge;
    public int status;
    public int freeShippingCents;
    public boolean pro;
    /**
     * Can be null, for example after the no-arg constructor or when it is read back from a parcel
     * that was written with a null list; read it through getProductSet to get the null-safe view.
     */
    public List<Product> productSet;
    public String recommendationDate;
    public String recommendedBy;
    public String recommendedByArtistName;
    public String recommendedBySalonName;

    public RecommendationPaymentOrder() {

    }

    public long getArtistUserId() {
        return artistUserId;
    }

    /**
     * Builds a new list on every call, keeping only products that are neither discontinued nor
     * sold out. For example, if productSet holds three products and one is sold out, two are
     * returned. A null productSet gives an empty result instead of a NullPointerException. The
     * returned list is separate from productSet, so adding to or removing from it does not change
     * the order.
     */
    public List<Product> getAvailableProducts() {
        List<Product> availableProductList = new ArrayList<>();
        List<Product> products = this.getProductSet();
        for (Product product : products) {
            if (!product.isDiscontinued() && !product.isSoldOut()) {
                availableProductList.add(product);
            }
        }

        return availableProductList;
    }

    public int getCharge() {
        return charge;
    }

    public long getClientUserId() {
        return clientUserId;
    }

    public int getFreeShippingCents() {
        return freeShippingCents;
    }

    public String getHash() {
        return hash;
    }

    public long getOrderId() {
        return orderId;
    }

    public List<Product> getProductSet() {
        // The empty list made for a null field is not stored back into productSet, so anything
        // added to it is lost.
        return productSet != null ? productSet : new ArrayList<Product>();
    }

    public String getRecommendationDate() {
        return recommendationDate;
    }

    public String getRecommendationHash() {
        return recommendationHash;
    }

    public String getRecommendedBy() {
        return recommendedBy;
    }

    public String getRecommendedByArtistName() {
        return recommendedByArtistName;
    }

    public String getRecommendedBySalonName() {
        return recommendedBySalonName;
    }

    public long getSalonId() {
        return salonId;
    }

    public long getShippingAddressId() {
        return shippingAddressId;
    }

    public int getShippingCost() {
        return shippingCost;
    }

    public int getStatus() {
        return status;
    }

    public int getSubtotal() {
        return subtotal;
    }

    public int getTax() {
        return tax;
    }

    public int getTotal() {
        return total;
    }

    public boolean isPro() {
        return pro;
    }

    public void setArtistUserId(long artistUserId) {
        this.artistUserId = artistUserId;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public void setClientUserId(long clientUserId) {
        this.clientUserId = clientUserId;
    }

    public void setFreeShippingCents(int freeShippingCents) {
        this.freeShippingCents = freeShippingCents;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPro(boolean pro) {
        this.pro = pro;
    }

    public void setProductSet(List<Product> productSet) {
        this.productSet = productSet;
    }

    public void setRecommendationDate(String recommendationDate) {
        this.recommendationDate = recommendationDate;
    }

    public void setRecommendationHash(String recommendationHash) {
        this.recommendationHash = recommendationHash;
    }

    public void setRecommendedBy(String recommendedBy) {
        this.recommendedBy = recommendedBy;
    }

    public void setRecommendedByArtistName(String recommendedByArtistName) {
        this.recommendedByArtistName = recommendedByArtistName;
    }

    public void setRecommendedBySalonName(String recommendedBySalonName) {
        this.recommendedBySalonName = recommendedBySalonName;
    }

    public void setSalonId(long salonId) {
        this.salonId = salonId;
    }

    public void setShippingAddressId(long shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public void setShippingCost(int shippingCost) {
        this.shippingCost = shippingCost;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtotal(int subtotal) {
        this.subtotal = subtotal;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    // Parcelling code

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.orderId);
        dest.writeString(this.hash);
        dest.writeLong(this.clientUserId);
        dest.writeLong(this.artistUserId);
        dest.writeLong(this.salonId);
        dest.writeString(this.recommendationHash);
        dest.writeLong(this.shippingAddressId);
        dest.writeInt(this.subtotal);
        dest.writeInt(this.tax);
        dest.writeInt(this.shippingCost);
        dest.writeInt(this.total);
        dest.writeInt(this.charge);
        dest.writeInt(this.status);
        // The boolean is stored as a single byte, 1 or 0, and the constructor reads it back as
        // true for any non-zero byte.
        dest.writeByte(this.pro ? (byte) 1 : (byte) 0);
        // writeTypedList accepts a null list, and createTypedArrayList on the reading side then
        // returns null, so a null productSet survives the round trip as null.
        dest.writeTypedList(this.productSet);
        dest.writeString(this.recommendationDate);
        dest.writeString(this.recommendedBy);
        dest.writeString(this.recommendedByArtistName);
        dest.writeString(this.recommendedBySalonName);
        dest.writeInt(this.freeShippingCents);
    }

    public RecommendationPaymentOrder(Parcel in) {
        this.orderId = in.readLong();
        this.hash = in.readString();
        this.clientUserId = in.readLong();
        this.artistUserId = in.readLong();
        this.salonId = in.readLong();
        this.recommendationHash = in.readString();
        this.shippingAddressId = in.readLong();
        this.subtotal = in.readInt();
        this.tax = in.readInt();
        this.shippingCost = in.readInt();
        this.total = in.readInt();
        this.charge = in.readInt();
        this.status = in.readInt();
        this.pro = in.readByte() != 0;
        // Depends on Product.CREATOR reading exactly what Product's own writeToParcel wrote for
        // each element.
        this.productSet = in.createTypedArrayList(Product.CREATOR);
        this.recommendationDate = in.readString();
        this.recommendedBy = in.readString();
        this.recommendedByArtistName = in.readString();
        this.recommendedBySalonName = in.readString();
        this.freeShippingCents = in.readInt();
    }

    /**
     * Android finds this factory through the public static field named CREATOR when it rebuilds
     * the object from a parcel.
     */
    public static final Parcelable.Creator<RecommendationPaymentOrder> CREATOR = new Parcelable.Creator<RecommendationPaymentOrder>() {
        @Override
        public RecommendationPaymentOrder createFromParcel(Parcel source) {
            return new RecommendationPaymentOrder(source);
        }

        @Override
        public RecommendationPaymentOrder[] newArray(int size) {
            return new RecommendationPaymentOrder[size];
        }
    };
}
