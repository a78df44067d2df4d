/*
 * Wraps one Artist read from the JSON key "response"; the getter may return null.
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.artist.Artist;

public class SalonArtistResponse {

    @JsonProperty("response")
    public Artist artist;


    public Artist getArtist() {
        return artist;
    }

    public void setArtist(Artist artist) {
        this.artist = artist;
    }
}
