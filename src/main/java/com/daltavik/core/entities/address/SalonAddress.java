package com.daltavik.core.entities.address;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.android.gms.maps.model.LatLng;

/**
 * One of the addresses a salon or professional works at; onLocation marks a visit at the client's place.
 */
public class SalonAddress {
    public long id;
    public int index;
    public boolean onLocation;
    public String street;
    public String suite;
    public String zip;
    public String city;
    public String state;
    public String timezone;
    public double lat;
    public double lng;

    public long getId() {
        return id;
    }

    public int getIndex() {
        return index;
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

    public String getTimezone() {
        return timezone;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The map position, or null when the address carries no coordinates.
     */
    @JsonIgnore
    public LatLng getLocation() {
        if (lat == 0 && lng == 0) {
            return null;
        }
        return new LatLng(lat, lng);
    }
}
