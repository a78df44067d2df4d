/*
 * Pairs an Address with an ErrorViewModel. Both values come only from the constructor and there
 * are no setters, though the public fields stay writable.
 */
package com.daltavik.core.ui.viewModels.common;

import com.daltavik.core.entities.address.Address;

public class AddressErrorViewModel {
    public Address address;
    public ErrorViewModel error;

    public AddressErrorViewModel(Address address, ErrorViewModel error) {
        this.address = address;
        this.error = error;
    }

    public Address getAddress() {
        return address;
    }

    public ErrorViewModel getError() {
        return error;
    }
}
