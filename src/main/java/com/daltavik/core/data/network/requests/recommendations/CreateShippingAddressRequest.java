/*
 * Carries the parts of a new shipping address (street, suite, city, state and zip), set once in
 * the constructor and read by getters.
 */
package com.daltavik.core.data.network.requests.recommendations;

public class CreateShippingAddressRequest {

    public String streetAddress;
    public String zip;
    public String city;
    public String state;
    public String suite;


    /**
     * Parameters arrive as street, zip, city, state, suite; since all five are Strings, swapping
     * two arguments still compiles, so callers must match this order exactly.
     */
    public CreateShippingAddressRequest(String streetAddress,
                                        String zip,
                                        String city,
                                        String state,
                                        String suite) {
        this.streetAddress = streetAddress;
        this.zip = zip;
        this.city = city;
        this.state = state;
        this.suite = suite;
    }


    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getSuite() {
        return suite;
    }

    public String getZip() {
        return zip;
    }
}
