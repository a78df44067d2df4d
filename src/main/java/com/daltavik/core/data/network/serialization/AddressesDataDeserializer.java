/*
 * Converts a JSON value into a list of addresses. It accepts either an array of address objects or
 * an object whose member values are addresses, and any other shape yields an empty list. The value
 * is first read into a tree with a private mapper, which lets the code check its shape. It is then
 * written back to text and read again as the matching collection type.
 */
package com.daltavik.core.data.network.serialization;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.MapType;
import com.daltavik.core.entities.address.Address;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressesDataDeserializer extends JsonDeserializer<List<Address>> {

    /**
     * A private mapper rather than the context's, set to skip unknown properties so extra address
     * fields do not fail the read.
     */
    public ObjectMapper mObjectMapper;

    public AddressesDataDeserializer() {
        mObjectMapper = new ObjectMapper();
        mObjectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    @Override
    public List<Address> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        List<Address> addresses = new ArrayList<>();


        JsonNode node = mObjectMapper.readTree(jsonParser);
        if(node.isArray()) {
            // Normal array as expected
            JavaType javaType = mObjectMapper.getTypeFactory().constructParametricType(List.class, Address.class);
            // Element order follows the JSON array.
            addresses = mObjectMapper.readValue(node.toString(), javaType);
        } else if(node.isObject()){
            // Object that have Map<String, Address>, we need to map each to the List<Address>
            MapType type = mObjectMapper.getTypeFactory().constructMapType(HashMap.class, String.class, Address.class);
            Map<String, Address> addressesMap = mObjectMapper.readValue(node.toString(), type);
            // Keys are dropped, and order follows HashMap iteration rather than the JSON text, so
            // {"a":{...},"b":{...}} gives two addresses in no guaranteed order.
            addresses = new ArrayList<>(addressesMap.values());
        }



        // A string or number value reaches here as the empty list created at the start.
        return addresses;
    }
}
