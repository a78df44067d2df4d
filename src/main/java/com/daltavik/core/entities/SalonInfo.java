/*
 * Holds a business profile as read from JSON: id, name, phone, URL, addresses, artists, bookable
 * and public flags, first client appointment timestamp and a numeric business type. The list
 * getters never return null, and four boolean helpers each test businessType against one fixed
 * code, so at most one of them is true for a given value.
 */
package com.daltavik.core.entities;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.address.SalonAddress;
import com.daltavik.core.entities.artist.SalonArtist;

import java.util.ArrayList;
import java.util.List;

public class SalonInfo {

    /**
     * The JSON key "address" holds the address list and "user" below holds the artist list.
     */
    @JsonProperty("address")
    public List<SalonAddress> addresses;

    @JsonProperty("user")
    public List<SalonArtist> artists;

    public int businessType;

    public String firstClientAptTimestamp;

    public long id;

    /**
     * The keys "isBookable" and "isPublic" are named explicitly because the setters are named
     * setBookable and setPublic.
     */
    @JsonProperty("isBookable")
    public boolean isBookable;

    @JsonProperty("isPublic")
    public boolean isPublic;

    public String name;

    public String phone;

    public String url;

    /**
     * A null list yields a fresh empty list, so callers can iterate without a null check. Items
     * added to that fresh list are not stored in this object.
     */
    public List<SalonAddress> getAddresses() {
        return addresses == null ? new ArrayList<SalonAddress>(): addresses;
    }

    public List<SalonArtist> getArtists() {
        return artists == null ? new ArrayList<SalonArtist>() : artists;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getFirstClientAptTimestamp() {
        return firstClientAptTimestamp;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUrl() {
        return url;
    }

    /**
     * True only when businessType is 3; isFreelancer checks 2, isSalonArtist 6 and isSalon 7, and
     * any other value makes all four false.
     */
    public boolean isArtist() {
        return businessType == 3;
    }

    public boolean isBookable() {
        return isBookable;
    }

    public boolean isFreelancer() {
        return businessType == 2;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public boolean isSalon() {
        return businessType == 7;
    }

    public boolean isSalonArtist() {
        return businessType == 6;
    }

    public void setAddresses(List<SalonAddress> addresses) {
        this.addresses = addresses;
    }

    public void setArtists(List<SalonArtist> artists) {
        this.artists = artists;
    }

    public void setBookable(boolean bookable) {
        isBookable = bookable;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setFirstClientAptTimestamp(String firstClientAptTimestamp) {
        this.firstClientAptTimestamp = firstClientAptTimestamp;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
