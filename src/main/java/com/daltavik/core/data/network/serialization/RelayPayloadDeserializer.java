/*
 * Works out what a relay payload carries by probing key names on the JSON object. An object with
 * "aptNo", "startTimestamp" and "masterUser" is read as an Appointment. One with "exception" plus
 * either "message" or "errors" is read as ErrorData. Anything else returns an empty PayloadData.
 */
package com.daltavik.core.data.network.serialization;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.daltavik.core.entities.ErrorData;
import com.daltavik.core.entities.appointments.Appointment;
import com.daltavik.core.entities.relay.PayloadData;

import java.io.IOException;

public class RelayPayloadDeserializer extends JsonDeserializer<PayloadData> {

    public ObjectMapper mObjectMapper;

    public RelayPayloadDeserializer() {
        mObjectMapper = new ObjectMapper();
        mObjectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    @Override
    public PayloadData deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        PayloadData payloadData = new PayloadData();

        JsonNode node = mObjectMapper.readTree(jsonParser);
        // The appointment check runs first, so an object holding both sets of keys is read only as
        // an appointment.
        if (node.isObject() && node.has("aptNo") && node.has("startTimestamp") && node.has("masterUser")) {
            // we have appointment here
            Appointment appointment = mObjectMapper.readValue(node.toString(), Appointment.class);
            payloadData.setAppointment(appointment);
        } else if (node.isObject() && node.has("exception") && (node.has("message") || node.has("errors"))){
            // we have error data here
            ErrorData errorData = mObjectMapper.readValue(node.toString(), ErrorData.class);
            payloadData.setErrorData(errorData);
        }

        // Arrays, scalars and objects missing a required key leave both fields unset.
        return payloadData;
    }
}
