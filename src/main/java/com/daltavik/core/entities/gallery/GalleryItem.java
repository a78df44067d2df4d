/*
 * Flat gallery entry carrying image, before-image, service, artist and salon IDs and names, plus
 * addresses and a nested SalonArtist, filled by Jackson through public fields or setters. equals
 * and hashCode cover the same fifteen fields, leaving out galleryItemBeforeID,
 * galleryItemImageBeforeURL and artist, so items that differ only there compare equal and hash
 * alike. Every getter returns the raw field, so unlike the grouped item classes getAddresses can
 * return null.
 */
package com.daltavik.core.entities.gallery;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.address.Address;
import com.daltavik.core.entities.artist.SalonArtist;

import java.util.List;

public class GalleryItem implements GalleryItemMarker {

    public long galleryItemID;

    public String galleryItemImageURL;

    /**
     * Compared with Double.compare in equals and hashed through doubleToLongBits, so NaN equals
     * NaN and 0.0 differs from -0.0 in both methods alike.
     */
    public double galleryItemImageAspectRatio;

    public long galleryItemBeforeID;

    public String galleryItemImageBeforeURL;

    public long galleryItemServiceID;

    public String galleryItemServiceName;

    public long galleryItemSalonServiceID;

    public String galleryItemServicePriceLevel;

    public long galleryItemArtistID;

    public String galleryItemArtistName;

    public long galleryItemSalonID;

    public String galleryItemSalonName;

    public int salonType;

    public List<Address> addresses;

    /**
     * Separate from galleryItemBeforeID; only this field takes part in equals and hashCode.
     */
    public long imageBeforeId;

    /**
     * Jackson reads and writes this field under the JSON key imageID rather than imageId.
     */
    @JsonProperty("imageID")
    public long imageId;

    public SalonArtist artist;

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a subclass instance is never equal to a GalleryItem.
        if (o == null || GalleryItem.class != o.getClass()) return false;

        final GalleryItem item = (GalleryItem) o;

        // Primitive fields are compared with == here; the string and list fields below use a
        // null-safe form in which two nulls match and a null never matches a non-null value.
        if (galleryItemID != item.galleryItemID) return false;
        if (Double.compare(item.galleryItemImageAspectRatio, galleryItemImageAspectRatio) != 0)
            return false;
        if (galleryItemServiceID != item.galleryItemServiceID) return false;
        if (galleryItemSalonServiceID != item.galleryItemSalonServiceID) return false;
        if (galleryItemArtistID != item.galleryItemArtistID) return false;
        if (galleryItemSalonID != item.galleryItemSalonID) return false;
        if (imageBeforeId != item.imageBeforeId) return false;
        if (imageId != item.imageId) return false;
        if (salonType != item.salonType) return false;
        if (galleryItemImageURL != null ? !galleryItemImageURL.equals(item.galleryItemImageURL)
                : item.galleryItemImageURL != null) return false;
        if (galleryItemServiceName != null ? !galleryItemServiceName.equals(
                item.galleryItemServiceName) : item.galleryItemServiceName != null) return false;
        if (galleryItemServicePriceLevel != null ? !galleryItemServicePriceLevel.equals(
                item.galleryItemServicePriceLevel) : item.galleryItemServicePriceLevel != null)
            return false;
        if (galleryItemArtistName != null ? !galleryItemArtistName.equals(item.galleryItemArtistName)
                : item.galleryItemArtistName != null) return false;
        if (galleryItemSalonName != null ? !galleryItemSalonName.equals(item.galleryItemSalonName)
                : item.galleryItemSalonName != null) return false;
        // List equality is element by element and depends on order, so the same addresses in a
        // different order make the items unequal.
        return (addresses != null) ? addresses.equals(item.addresses) : item.addresses == null;
    }

    /**
     * Returns the stored list itself, possibly null, so callers must check for null and any change
     * they make lands in this item's list.
     */
    public List<Address> getAddresses() {
        return addresses;
    }

    public SalonArtist getArtist() {
        return artist;
    }

    public long getGalleryItemArtistID() {
        return galleryItemArtistID;
    }

    public String getGalleryItemArtistName() {
        return galleryItemArtistName;
    }

    public long getGalleryItemBeforeID() {
        return galleryItemBeforeID;
    }

    public long getGalleryItemID() {
        return galleryItemID;
    }

    public double getGalleryItemImageAspectRatio() {
        return galleryItemImageAspectRatio;
    }

    public String getGalleryItemImageBeforeURL() {
        return galleryItemImageBeforeURL;
    }

    public String getGalleryItemImageURL() {
        return galleryItemImageURL;
    }

    public long getGalleryItemSalonID() {
        return galleryItemSalonID;
    }

    public String getGalleryItemSalonName() {
        return galleryItemSalonName;
    }

    public long getGalleryItemSalonServiceID() {
        return galleryItemSalonServiceID;
    }

    public long getGalleryItemServiceID() {
        return galleryItemServiceID;
    }

    public String getGalleryItemServiceName() {
        return galleryItemServiceName;
    }

    public String getGalleryItemServicePriceLevel() {
        return galleryItemServicePriceLevel;
    }

    public long getImageBeforeId() {
        return imageBeforeId;
    }

    public long getImageId() {
        return imageId;
    }

    public int getSalonType() {
        return salonType;
    }

    @Override public int hashCode() {
        int result;
        long temp;
        // Each long is folded into an int by XOR of its high and low halves; for example
        // galleryItemID 0x100000001 gives 0x100000001 ^ 0x1 = 0x100000000, which casts to 0.
        result = (int) (galleryItemID ^ (galleryItemID >>> 32));
        // Each further field multiplies the running result by 31 and adds its own hash, with 0 for
        // a null reference; the fields match those equals compares, which keeps the two methods
        // consistent.
        result = 31 * result + (galleryItemImageURL != null ? galleryItemImageURL.hashCode() : 0);
        temp = Double.doubleToLongBits(galleryItemImageAspectRatio);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (int) (galleryItemServiceID ^ (galleryItemServiceID >>> 32));
        result = 31 * result + (galleryItemServiceName != null ? galleryItemServiceName.hashCode()
                : 0);
        result = 31 * result + (int) (galleryItemSalonServiceID ^ (galleryItemSalonServiceID >>> 32));
        result = 31 * result +
                (galleryItemServicePriceLevel != null ? galleryItemServicePriceLevel.hashCode() : 0);
        result = 31 * result + (int) (galleryItemArtistID ^ (galleryItemArtistID >>> 32));
        result = 31 * result + (galleryItemArtistName != null ? galleryItemArtistName.hashCode() : 0);
        result = 31 * result + (int) (galleryItemSalonID ^ (galleryItemSalonID >>> 32));
        result = 31 * result + (int) (imageBeforeId ^ (imageBeforeId >>> 32));
        result = 31 * result + (int) (imageId ^ (imageId >>> 32));
        result = 31 * result + (galleryItemSalonName != null ? galleryItemSalonName.hashCode() : 0);
        // salonType is already an int, so it is added without folding.
        result = 31 * result + salonType;
        result = 31 * result + (addresses != null ? addresses.hashCode() : 0);
        return result;
    }

    /**
     * Stores the caller's list reference, so later changes to that list also change this item's
     * equality and hash, which matters while it sits in a hash-based collection.
     */
    public void setAddresses(final List<Address> addresses) {
        this.addresses = addresses;
    }

    public void setArtist(final SalonArtist artist) {
        this.artist = artist;
    }

    public void setGalleryItemArtistID(final long galleryItemArtistID) {
        this.galleryItemArtistID = galleryItemArtistID;
    }

    public void setGalleryItemArtistName(final String galleryItemArtistName) {
        this.galleryItemArtistName = galleryItemArtistName;
    }

    /**
     * Changes only what getGalleryItemBeforeID returns; this field is outside equals and hashCode,
     * so it does not move an item already stored in a hash-based collection.
     */
    public void setGalleryItemBeforeID(final long galleryItemBeforeID) {
        this.galleryItemBeforeID = galleryItemBeforeID;
    }

    public void setGalleryItemID(final long galleryItemID) {
        this.galleryItemID = galleryItemID;
    }

    public void setGalleryItemImageAspectRatio(final double galleryItemImageAspectRatio) {
        this.galleryItemImageAspectRatio = galleryItemImageAspectRatio;
    }

    public void setGalleryItemImageBeforeURL(final String galleryItemImageBeforeURL) {
        this.galleryItemImageBeforeURL = galleryItemImageBeforeURL;
    }

    public void setGalleryItemImageURL(final String galleryItemImageURL) {
        this.galleryItemImageURL = galleryItemImageURL;
    }

    public void setGalleryItemSalonID(final long galleryItemSalonID) {
        this.galleryItemSalonID = galleryItemSalonID;
    }

    public void setGalleryItemSalonName(final String galleryItemSalonName) {
        this.galleryItemSalonName = galleryItemSalonName;
    }

    public void setGalleryItemSalonServiceID(final long galleryItemSalonServiceID) {
        this.galleryItemSalonServiceID = galleryItemSalonServiceID;
    }

    public void setGalleryItemServiceID(final long galleryItemServiceID) {
        this.galleryItemServiceID = galleryItemServiceID;
    }

    public void setGalleryItemServiceName(final String galleryItemServiceName) {
        this.galleryItemServiceName = galleryItemServiceName;
    }

    public void setGalleryItemServicePriceLevel(final String galleryItemServicePriceLevel) {
        this.galleryItemServicePriceLevel = galleryItemServicePriceLevel;
    }

    public void setImageBeforeId(final long imageBeforeId) {
        this.imageBeforeId = imageBeforeId;
    }

    public void setImageId(final long imageId) {
        this.imageId = imageId;
    }

    public void setSalonType(final int salonType) {
        this.salonType = salonType;
    }
}
