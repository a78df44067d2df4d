/*
 * Models a two-level grouping: a salon, then one GalleryGroupedByArtist per artist, each holding
 * that artist and their GalleryItem list. Jackson builds the outer list through
 * GalleryGroupedByArtistDeserializer, while the nested class is a plain holder with the same
 * null-to-empty list getter. On both levels equals and hashCode compare fields by value, so list
 * equality reaches down into GalleryGroupedByArtist and then GalleryItem equality.
 */
package com.daltavik.core.entities.gallery;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.daltavik.core.data.network.serialization.GalleryGroupedByArtistDeserializer;
import com.daltavik.core.entities.Salon;
import com.daltavik.core.entities.artist.Artist;

import java.util.ArrayList;
import java.util.List;

public class GalleryByArtistGroupedBySalonItem implements GalleryItemMarker {

    /**
     * The JSON for this field is read by GalleryGroupedByArtistDeserializer instead of Jackson's
     * default list handling.
     */
    @JsonDeserialize(using = GalleryGroupedByArtistDeserializer.class)
    public List<GalleryGroupedByArtist> artists;

    public Salon salon;

    @Override public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || GalleryByArtistGroupedBySalonItem.class != o.getClass()) return false;

        final GalleryByArtistGroupedBySalonItem item = (GalleryByArtistGroupedBySalonItem) o;

        if (salon != null ? !salon.equals(item.salon) : item.salon != null) return false;
        return (artists != null) ? artists.equals(item.artists) : item.artists == null;
    }

    public List<GalleryGroupedByArtist> getArtists() {
        // A null field gives a fresh empty list, so callers can iterate without a null check, but
        // additions to that list are not kept.
        return artists == null ? new ArrayList<GalleryGroupedByArtist>() : artists;
    }

    public Salon getSalon() {
        return salon;
    }

    @Override public int hashCode() {
        int result = salon != null ? salon.hashCode() : 0;
        // Starts from the salon hash and folds in the list hash with multiplier 31, using the same
        // two fields as equals; a null field adds 0.
        result = 31 * result + (artists != null ? artists.hashCode() : 0);
        return result;
    }

    public void setArtists(final List<GalleryGroupedByArtist> artists) {
        this.artists = artists;
    }

    public void setSalon(final Salon salon) {
        this.salon = salon;
    }

    public static class GalleryGroupedByArtist {

        public Artist artist;

        public List<GalleryItem> galleryItems;

        @Override public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || GalleryGroupedByArtist.class != o.getClass()) return false;

            final GalleryGroupedByArtist that = (GalleryGroupedByArtist) o;

            if (artist != null ? !artist.equals(that.artist) : that.artist != null) return false;
            return (galleryItems != null) ? galleryItems.equals(that.galleryItems)
                    : that.galleryItems == null;
        }

        public Artist getArtist() {
            return artist;
        }

        public List<GalleryItem> getGalleryItems() {
            // Same null-to-empty rule as the outer getArtists, with a new list on each call.
            return galleryItems == null ? new ArrayList<GalleryItem>() : galleryItems;
        }

        @Override public int hashCode() {
            int result = artist != null ? artist.hashCode() : 0;
            result = 31 * result + (galleryItems != null ? galleryItems.hashCode() : 0);
            return result;
        }

        public void setArtist(final Artist artist) {
            this.artist = artist;
        }

        public void setGalleryItems(final List<GalleryItem> galleryItems) {
            this.galleryItems = galleryItems;
        }
    }
}
