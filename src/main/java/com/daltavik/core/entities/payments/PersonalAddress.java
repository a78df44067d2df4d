package com.daltavik.core.entities.payments;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A postal address of a payout account's person or company, with the service's key names.
 */
public class PersonalAddress {
    @JsonProperty("line1")
    public String streetAdress;
    public String city;
    public String state;
    @JsonProperty("postal_code")
    public String zip;
    public String country;

    public String getStreetAdress() {
        return streetAdress;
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

    public String getCountry() {
        return country;
    }
}
