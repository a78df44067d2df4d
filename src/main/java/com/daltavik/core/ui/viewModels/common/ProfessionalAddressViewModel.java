/*
 * Holds an Address, its ErrorViewModel and a display string. The constructor sets the address and
 * the error, and fullAddress stays null until setFullAddress is called. The error can be replaced
 * later, but address has no setter.
 */
package com.daltavik.core.ui.viewModels.common;

import com.daltavik.core.entities.address.Address;

public class ProfessionalAddressViewModel {
    public Address address;
    public ErrorViewModel error;
    public String fullAddress;

    public ProfessionalAddressViewModel(Address address, ErrorViewModel error) {
        this.address = address;
        this.error = error;
    }

    public Address getAddress() {
        return address;
    }

    public ErrorViewModel getError() {
        return error;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setError(ErrorViewModel error) {
        this.error = error;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }
}
