/*
 * Wraps the charge list, read from the JSON key "data" rather than "response".
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.payments.Charge;

import java.util.ArrayList;
import java.util.List;

public class ChargesResponse {

    @JsonProperty("data")
    public List<Charge> charges;


    public List<Charge> getCharges() {
        // A missing list yields a new empty list each call, never null.
        return (charges == null) ? new ArrayList<Charge>() : charges;
    }

    public void setCharges(List<Charge> charges) {
        this.charges = charges;
    }
}
