package com.daltavik.core.data.network.requests.education;

/**
 * Address of a class as it is sent when the class is created.
 */
public class AddressRequest {
    public String name;
    public String address;
    public String city;
    public String timezone;
    public double lat;
    public double lon;
    public String state;
    public String zip;

    public AddressRequest(String name, String address, String city, String timezone, double lat, double lon,
                          String state, String zip) {
        this.name = name;
        this.address = address;
        this.city = city;
        this.timezone = timezone;
        this.lat = lat;
        this.lon = lon;
        this.state = state;
        this.zip = zip;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getTimezone() {
        return timezone;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }
}
