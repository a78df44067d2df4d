/*
 * Holds one salon and the artists listed under it as a single gallery entry marked by
 * GalleryItemMarker. Jackson fills the artists list through ArtistsGroupDeserializer, and equals
 * and hashCode compare both fields by value.
 */
package com.daltavik.core.entities.gallery;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.daltavik.core.data.network.serialization.ArtistsGroupDeserializer;
import com.daltavik.core.entities.Salon;
import com.daltavik.core.entities.artist.Artist;

import java.util.ArrayList;
import java.util.List;

public class ArtistGroupedBySalonItem implements GalleryItemMarker {

    public Salon salon;

    @JsonDeserialize(using = ArtistsGroupDeserializer.class)
    public List<Artist> artists;

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so a subclass instance is never equal to this one.
        if (o == null || ArtistGroupedBySalonItem.class != o.getClass()) return false;

        final ArtistGroupedBySalonItem item = (ArtistGroupedBySalonItem) o;

        if (salon != null ? !salon.equals(item.salon) : item.salon != null) return false;
        return (artists != null) ? artists.equals(item.artists) : item.artists == null;
    }

    public List<Artist> getArtists() {
        // A null list gives a new empty list on every call, so anything added to that result is
        // not stored back in the item.
        return artists == null ? new ArrayList<Artist>() : artists;
    }

    public Salon getSalon() {
        return salon;
    }

    @Override public int hashCode() {
        int result = salon != null ? salon.hashCode() : 0;
        result = 31 * result + (artists != null ? artists.hashCode() : 0);
        return result;
    }

    public void setArtists(final List<Artist> artists) {
        this.artists = artists;
    }

    public void setSalon(final Salon salon) {
        this.salon = salon;
    }
}
