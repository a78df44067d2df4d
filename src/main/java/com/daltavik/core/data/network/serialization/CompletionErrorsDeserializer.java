/*
 * Reads a JSON object of completion errors into a CompletionErrorsMap by trying two typed reads of
 * the same tree, first string-to-Boolean and then string-to-String. The Boolean result wins when
 * it succeeds. The string result is stored only as a fallback. Exceptions from either read are
 * swallowed, so input that fails both reads, or is not an object, returns an empty
 * CompletionErrorsMap.
 */
package com.daltavik.core.data.network.serialization;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.MapType;
import com.daltavik.core.entities.profile.CompletionErrorsMap;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CompletionErrorsDeserializer extends JsonDeserializer<CompletionErrorsMap> {

    public ObjectMapper mObjectMapper;

    public CompletionErrorsDeserializer() {
        mObjectMapper = new ObjectMapper();
        mObjectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    @Override
    public CompletionErrorsMap deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        CompletionErrorsMap completionErrorsMap = new CompletionErrorsMap();

        JsonNode node = mObjectMapper.readTree(jsonParser);
        if (node.isObject()) {
            // Records whether the Boolean pass succeeded, so the later string pass cannot
            // overwrite its result.
            boolean boolParsed = false;
            try {
                MapType type = mObjectMapper.getTypeFactory().constructMapType(HashMap.class, String.class, Boolean.class);
                // {"email":true} succeeds here, while {"email":"missing field"} throws, because
                // that text is not a boolean, and falls through to the string pass.
                Map<String, Boolean> boolErrors = mObjectMapper.readValue(node.toString(), type);
                completionErrorsMap.setBoolErrors(boolErrors);
                boolParsed = true;
            } catch (IOException ignored) {
                // Ignored
            }

            // Second pass reads values as strings; only when the boolean pass failed does it set
            // the map through the same setter via a raw cast.
            try {
                MapType type = mObjectMapper.getTypeFactory().constructMapType(HashMap.class, String.class, String.class);
                Map<String, String> strStrErrors = mObjectMapper.readValue(node.toString(), type);
                if (!boolParsed) {
                    completionErrorsMap.setBoolErrors((Map) strStrErrors);
                }
            } catch (IOException ignored) {
                // Ignored
            }
        }

        // When both passes fail, or the input is not an object, the map is returned as
        // constructed, with no errors set.
        return completionErrorsMap;
    }
}
