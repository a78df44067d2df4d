/*
 * Converts an array of per-artist groups into GalleryGroupedByArtist objects. Each element's
 * "artist" object is read as an Artist, and its "galleryItems" array as a list of GalleryItem.
 * Every array element produces one group even when both keys are absent, in which case that
 * group's fields stay unset. A non-array input yields an empty list.
 */
package com.daltavik.core.data.network.serialization;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.daltavik.core.entities.artist.Artist;
import com.daltavik.core.entities.gallery.GalleryByArtistGroupedBySalonItem;
import com.daltavik.core.entities.gallery.GalleryItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GalleryGroupedByArtistDeserializer extends JsonDeserializer<List<GalleryByArtistGroupedBySalonItem.GalleryGroupedByArtist>> {

    public ObjectMapper mObjectMapper;

    public GalleryGroupedByArtistDeserializer() {
        mObjectMapper = new ObjectMapper();
        mObjectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    @Override
    public List<GalleryByArtistGroupedBySalonItem.GalleryGroupedByArtist> deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        List<GalleryByArtistGroupedBySalonItem.GalleryGroupedByArtist> groupedByArtists = new ArrayList<>();

        JsonNode node = mObjectMapper.readTree(jsonParser);
        // The list type is built once, outside the loop, and reused for every element's gallery
        // items.
        JavaType javaType = mObjectMapper.getTypeFactory().constructParametricType(List.class, GalleryItem.class);

        if (node.isArray()) {
            // Normal array as expected
            Iterator<JsonNode> nodeIterator = node.iterator();
            while (nodeIterator.hasNext()) {
                JsonNode iterNode = nodeIterator.next();

                GalleryByArtistGroupedBySalonItem.GalleryGroupedByArtist groupedByArtist = new GalleryByArtistGroupedBySalonItem.GalleryGroupedByArtist();

                JsonNode artistNode = iterNode.get("artist");
                // The two keys are checked on their own, so {"artist":{...}} gives a group with an
                // artist and no gallery items set.
                if (artistNode != null) {
                    groupedByArtist.setArtist(mObjectMapper.readValue(artistNode.toString(), Artist.class));
                }

                JsonNode galleryItemsNode = iterNode.get("galleryItems");
                if (galleryItemsNode != null) {
                    groupedByArtist.setGalleryItems(mObjectMapper.readValue(galleryItemsNode.toString(), javaType));
                }

                // Added unconditionally, so the output length equals the input array length: three
                // elements give three groups.
                groupedByArtists.add(groupedByArtist);
            }
        }

        return groupedByArtists;
    }

}
