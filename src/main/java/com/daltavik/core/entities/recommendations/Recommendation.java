/*
 * Plain data holder for a recommendation linked to an artist, a salon and a salon client, with a
 * creation time as text, validity data, brands, an item count and a hash. Unlike the product
 * classes, it is not Parcelable. getProductsBrands is its only computing method and turns the
 * brand list into one comma-separated string of distinct names.
 */
package com.daltavik.core.entities.recommendations;

import android.text.TextUtils;

import com.daltavik.core.entities.SalonInfo;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.client.ProfessionalClient;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Recommendation {

    public long id;
    public SalonArtist artist;
    public SalonInfo salon;
    public ProfessionalClient salonClient;
    public String createdAt;
    /**
     * Kept next to validDays, and nothing in this class derives one value from the other.
     */
    public long validTillTimestamp;
    public int validDays;
    public List<ProductBrand> brands;
    public int itemsCount;
    public String hash;

    public SalonArtist getArtist() {
        return artist;
    }
    public String getCreatedAt() {
        return createdAt;
    }
    public String getHash() {
        return hash;
    }
    public long getId() {
        return id;
    }
    public int getItemsCount() {
        return itemsCount;
    }
    public String getProductsBrands() {
        // brands must be set before this is called, because the loop uses the field directly.
        // Names pass through a HashSet, so two brands named "A" and one named "B" join to "A, B"
        // or "B, A".
        Set<String> s = new HashSet<>();
        for (ProductBrand b : brands) s.add(b.getName());
        return TextUtils.join(", ", s);
    }
    public SalonInfo getSalon() {
        return salon;
    }
    public ProfessionalClient getSalonClient() {
        return salonClient;
    }
    public int getValidDays() {
        return validDays;
    }
    public long getValidTillTimestamp() {
        return validTillTimestamp;
    }

    public void setArtist(SalonArtist artist) {
        this.artist = artist;
    }
    public void setBrands(List<ProductBrand> brands) {
        this.brands = brands;
    }
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
    public void setHash(String hash) {
        this.hash = hash;
    }
    public void setId(long id) {
        this.id = id;
    }
    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }
    public void setSalon(SalonInfo salon) {
        this.salon = salon;
    }
    public void setSalonClient(ProfessionalClient salonClient) {
        this.salonClient = salonClient;
    }
    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }
    public void setValidTillTimestamp(long validTillTimestamp) {
        this.validTillTimestamp = validTillTimestamp;
    }

}
