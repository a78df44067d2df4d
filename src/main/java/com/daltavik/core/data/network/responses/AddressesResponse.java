/*
 * Wraps the address list that Jackson reads from the JSON key "response".
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.address.Address;

import java.util.ArrayList;
import java.util.List;

public class AddressesResponse {

    @JsonProperty("response")
    public List<Address> addresses;


    public List<Address> getAddresses() {
        // When the list is missing, each call returns a new empty list, so items added to it are
        // not kept.
        return (addresses == null) ? new ArrayList<Address>() : addresses;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }
}
