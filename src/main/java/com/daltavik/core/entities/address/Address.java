/*
 * Address is filled by Jackson by field name, except for two fields whose JSON keys differ and are
 * mapped with JsonProperty. Callers can change the street, suite, zip, city, state and onLocation
 * through the setters, while the id, country and timezone are read-only after parsing.
 */
package com.daltavik.core.entities.address;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A street address or, when onLocation is set, only the zip area the professional travels to.
 */
public class Address {
    /**
     * The id is a boxed Long, so it is null when the body has no "addressID".
     */
    @JsonProperty("addressID")
    public Long addressID;
    public boolean onLocation;
    /**
     * The JSON key "streetAddress" is stored in addressStr.
     */
    @JsonProperty("streetAddress")
    public String addressStr;
    public String suite;
    public String zip;
    public String city;
    public String state;
    public String country;
    public String countryName;
    public String timezone;

    public Long getAddressID() {
        return addressID;
    }

    public boolean isOnLocation() {
        return onLocation;
    }

    public void setOnLocation(boolean onLocation) {
        this.onLocation = onLocation;
    }

    public String getAddressStr() {
        return addressStr;
    }

    /**
     * This returns the same field as getAddressStr; both getters read addressStr.
     */
    public String getStreetAdress() {
        return addressStr;
    }

    public String getSuite() {
        return suite;
    }

    public String getZip() {
        return zip;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setAddressStr(String addressStr) {
        this.addressStr = addressStr;
    }

    public void setSuite(String suite) {
        this.suite = suite;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }
}
