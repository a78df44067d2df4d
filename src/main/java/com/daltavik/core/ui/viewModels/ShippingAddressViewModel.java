/*
 * Carries a shipping address as plain strings for a form, with optional error messages for street
 * and zip only; city, state and suite have no error field. It validates nothing itself: values and
 * errors come from the constructors, the setters or the public fields.
 */
package com.daltavik.core.ui.viewModels;

public class ShippingAddressViewModel {

    public String streetAddress;
    /**
     * Stays as set until setStreetAddressError replaces it. Changing streetAddress does not touch
     * it, and the same holds for zipError and zip.
     */
    public String streetAddressError;

    public String zip;
    public String zipError;

    public String city;
    public String state;
    public String suite;

    /**
     * Leaves every field null.
     */
    public ShippingAddressViewModel() {
    }

    /**
     * Fills the address parts but leaves both error messages null.
     */
    public ShippingAddressViewModel(String streetAddress,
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

    public String getStreetAddressError() {
        return streetAddressError;
    }

    public String getSuite() {
        return suite;
    }

    public String getZip() {
        return zip;
    }

    public String getZipError() {
        return zipError;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setStreetAddressError(String streetAddressError) {
        this.streetAddressError = streetAddressError;
    }

    public void setSuite(String suite) {
        this.suite = suite;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setZipError(String zipError) {
        this.zipError = zipError;
    }
}
