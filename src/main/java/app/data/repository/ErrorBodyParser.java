package app.data.repository;

import com.daltavik.core.entities.relay.RelayData;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the error bodies the API sends with a failed call: {"message", "errorKey", "title"} for a
 * single call, and one {"payload", "statusCode"} entry per request for a refused relay batch. A
 * body that is not JSON is its own message.
 */
public final class ErrorBodyParser {

    public static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private ErrorBodyParser() {
    }

    public static JsonNode read(String body) {
        try {
            JsonNode node = MAPPER.readTree(body);
            return node != null && node.isObject() ? node : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** True when the body carries a title for the error. */
    public static boolean hasTitle(String body) {
        JsonNode node = read(body);
        return node != null && !node.path("title").asText("").isEmpty();
    }

    public static String title(String body) {
        JsonNode node = read(body);
        return node == null ? body : node.path("title").asText("");
    }

    public static String message(String body) {
        JsonNode node = read(body);
        return node == null ? body : node.path("message").asText("");
    }

    /** The error key, or the message when the body has none. */
    public static String errorKey(String body) {
        JsonNode node = read(body);
        if (node == null) {
            return body;
        }
        return node.has("errorKey") ? node.path("errorKey").asText("") : node.path("message").asText("");
    }

    /** The relay results in request order; an array or an object keyed by request. */
    public static List<RelayData> relayData(String json) {
        List<RelayData> results = new ArrayList<>();
        try {
            JsonNode node = MAPPER.readTree(json);
            if (node == null) {
                return results;
            }
            Iterator<JsonNode> entries = node.elements();
            while (entries.hasNext()) {
                results.add(MAPPER.treeToValue(entries.next(), RelayData.class));
            }
        } catch (IOException e) {
            // not a relay body: no entries
        }
        return results;
    }
}
