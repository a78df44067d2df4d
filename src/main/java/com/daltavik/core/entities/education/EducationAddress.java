/*
 * Plain holder of where a class takes place: street, suite, city, state, zip and time zone name as
 * strings, plus latitude and longitude as doubles. It has getters only, so its values are set
 * through the public fields.
 */
package com.daltavik.core.entities.education;

/**
 * Where a class takes place.
 */
public class EducationAddress {
    public String address;
    public String suite;
    public String city;
    public String state;
    public String zip;
    public String timezone;
    public double lat;
    public double lon;

    public String getAddress() {
        return address;
    }

    public String getSuite() {
        return suite;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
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
}
