package com.daltavik.core.entities.address;

import java.util.List;

/**
 * The addresses of a salon or professional.
 */
public class AddressesData {
    public List<Address> addresses;

    public List<Address> getAddresses() {
        return addresses;
    }
}
