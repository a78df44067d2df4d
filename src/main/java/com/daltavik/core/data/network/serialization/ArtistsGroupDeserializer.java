/*
 * Flattens an array of wrapper objects into a list of artists by reading each element's "artist"
 * member as an Artist. Elements without that member are skipped, and a non-array value yields an
 * empty list.
 */
package com.daltavik.core.data.network.serialization;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.daltavik.core.entities.artist.Artist;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArtistsGroupDeserializer extends JsonDeserializer<List<Artist>> {

    public ObjectMapper mObjectMapper;

    public ArtistsGroupDeserializer() {
        mObjectMapper = new ObjectMapper();
        mObjectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    @Override
    public List<Artist> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        List<Artist> artists = new ArrayList<>();

        // The whole value is buffered as a tree so that each element can be inspected before it is
        // bound.
        JsonNode node = mObjectMapper.readTree(jsonParser);
        if (node.isArray()) {
            // Normal array as expected
            Iterator<JsonNode> nodeIterator = node.iterator();
            while (nodeIterator.hasNext()) {
                JsonNode iterNode = nodeIterator.next();
                // get returns null when the key is absent, so [{"artist":{...}},{}] yields one
                // artist, not two.
                JsonNode artistNode = iterNode.get("artist");
                if(artistNode != null) {
                    // The artist object alone is bound, so the wrapper's other members are
                    // ignored.
                    Artist artist = mObjectMapper.readValue(artistNode.toString(), Artist.class);
                    artists.add(artist);
                }
            }
        }

        return artists;
    }
}
