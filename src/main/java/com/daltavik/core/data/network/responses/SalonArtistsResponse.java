/*
 * Wraps the artist list that Jackson reads from the JSON key "response".
 */
package com.daltavik.core.data.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.artist.Artist;

import java.util.ArrayList;
import java.util.List;

public class SalonArtistsResponse {

    @JsonProperty("response")
    public List<Artist> artists;


    public List<Artist> getArtists() {
        // A new empty list replaces null on each call, so items added to it are not stored.
        return (artists == null) ? new ArrayList<Artist>() : artists;
    }

    public void setArtists(List<Artist> artists) {
        this.artists = artists;
    }
}
