/*
 * Reads a gallery payload whose "items" array holds one of three element types, chosen by the
 * sibling "type" field. count and type are read first from the buffered tree. The "items" subtree
 * is then written back to text and bound as a list of the class that matches the type. The type
 * must be stored before the switch, because the switch reads it back through
 * galleryData.getType().
 */
package com.daltavik.core.data.network.serialization;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.daltavik.core.data.network.responses.GalleryResponse;
import com.daltavik.core.entities.gallery.ArtistGroupedBySalonItem;
import com.daltavik.core.entities.gallery.GalleryByArtistGroupedBySalonItem;
import com.daltavik.core.entities.gallery.GalleryItem;
import com.daltavik.core.entities.gallery.GalleryItemMarker;

import java.io.IOException;
import java.util.List;

public class GalleryDataDeserializer extends JsonDeserializer<GalleryResponse.GalleryData> {

    public ObjectMapper mObjectMapper;

    public GalleryDataDeserializer() {
        mObjectMapper = new ObjectMapper();
        mObjectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    @Override
    public GalleryResponse.GalleryData deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        GalleryResponse.GalleryData galleryData = new GalleryResponse.GalleryData();

        // Save root node
        JsonNode rootNode = mObjectMapper.readTree(jsonParser);

        // Parse and save 'count'
        galleryData.setCount(rootNode.path("count").asInt());

        // Parse and save collection's type
        galleryData.setType(GalleryItemMarker.ItemsType.forValue(rootNode.path("type").asText()));

        // Choose appropriate collection using saved type and deserialize it
        List items = null;
        String itemsJson = rootNode.path("items").toString();
        JavaType javaType;
        // A null type makes this switch throw NullPointerException, and a type matching none of
        // the three cases leaves items null.
        switch (galleryData.getType()) {
            case SIMPLE_GALLERY:
                javaType = mObjectMapper.getTypeFactory().constructParametricType(List.class, GalleryItem.class);
                items = mObjectMapper.readValue(itemsJson, javaType);
                break;
            case GALLERY_BY_ARTIST_GROUPED_BY_SALON:
                javaType = mObjectMapper.getTypeFactory().constructParametricType(List.class, GalleryByArtistGroupedBySalonItem.class);
                items = mObjectMapper.readValue(itemsJson, javaType);
                break;
            case ARTISTS_GROUPED_BY_SALON:
                javaType = mObjectMapper.getTypeFactory().constructParametricType(List.class, ArtistGroupedBySalonItem.class);
                items = mObjectMapper.readValue(itemsJson, javaType);
                break;
        }

        // Set collection to returned object
        galleryData.setItems(items);

        return galleryData;
    }
}
