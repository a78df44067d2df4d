/*
 * Plain data holder for one shipping address, filled field by field from outside: the id, street,
 * suite, zip, city and state, an on-location flag and the two error texts. No method validates or
 * derives anything; each getter returns its public field as stored.
 */
package com.daltavik.core.entities.recommendations;

/**
 * An address products are shipped to, with the errors the server gave for its street and zip.
 */
public class ShippingAddress {
    public long id;
    public boolean onLocation;
    public String street;
    public String suite;
    public String zip;
    public String city;
    public String state;
    public String streetAddressError;
    public String zipError;

    public long getId() {
        return id;
    }

    public boolean isOnLocation() {
        return onLocation;
    }

    public String getStreet() {
        return street;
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

    public String getStreetAddressError() {
        return streetAddressError;
    }

    public String getZipError() {
        return zipError;
    }
}
