/*
 * Wraps a relay response as a payload plus an integer status code. The payload field is given a
 * custom Jackson deserializer, and the Fields class holds the JSON key names.
 */
package com.daltavik.core.entities.relay;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.daltavik.core.data.network.serialization.RelayPayloadDeserializer;

public class RelayData {

    public static final class Fields {
        public static final String PAYLOAD = "payload";
        public static final String STATUS_CODE = "statusCode";
    }

    /**
     * The payload JSON is parsed by RelayPayloadDeserializer instead of Jackson's default field
     * mapping, so any change to the shape of PayloadData has to be matched there.
     */
    @JsonProperty(Fields.PAYLOAD)
    @JsonDeserialize(using = RelayPayloadDeserializer.class)
    public PayloadData payload;


    /**
     * Has no annotation, so Jackson maps it by its field name, which matches Fields.STATUS_CODE.
     */
    public int statusCode;

    public RelayData() {

    }

    public PayloadData getPayload() {
        return payload;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setPayload(PayloadData payload) {
        this.payload = payload;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
