package com.daltavik.core.data.network.responses;

import com.daltavik.core.entities.address.Address;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Answer of the zip lookup: the city and state of the zip.
 */
public class AddressResponse {
    @JsonProperty("response")
    public Address address;

    public Address getAddress() {
        return address;
    }
}
