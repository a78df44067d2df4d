package com.daltavik.core.data.network.requests.education;

/**
 * Address of a class as it is sent when the class is created, in the order FormToCreateRequestMapper
 * passes the form's slots; the fields are named as the course's address (EducationAddress) is read back.
 */
public class AddressRequest {
    public String address;
    public String suite;
    public String zip;
    public String timezone;
    public double lat;
    public double lon;
    public String city;
    public String state;

    public AddressRequest(String address, String suite, String zip, String timezone, double lat, double lon,
                          String city, String state) {
        this.address = address;
        this.suite = suite;
        this.zip = zip;
        this.timezone = timezone;
        this.lat = lat;
        this.lon = lon;
        this.city = city;
        this.state = state;
    }

    public String getAddress() {
        return address;
    }

    public String getSuite() {
        return suite;
    }

    public String getZip() {
        return zip;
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

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }
}
