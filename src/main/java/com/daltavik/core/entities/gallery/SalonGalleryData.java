/*
 * Gallery record for one salon image, linking the image and an optional before image with a
 * PureService, a SalonService, a price level and the artist, which Jackson reads from the JSON key
 * user. Both image getters replace null with a new empty Image, while equals and hashCode work on
 * the raw fields, all seven of them.
 */
package com.daltavik.core.entities.gallery;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.daltavik.core.entities.Image;
import com.daltavik.core.entities.artist.SalonArtist;
import com.daltavik.core.entities.service.PureService;
import com.daltavik.core.entities.service.SalonService;

public class SalonGalleryData {

    public long id;

    public PureService service;

    public int priceLevel;

    public Image image;

    public Image imageBefore;

    public SalonService salonService;

    /**
     * Jackson binds the JSON key user to this field and its getter and setter.
     */
    @JsonProperty("user")
    public SalonArtist artist;

    @Override public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || SalonGalleryData.class != o.getClass()) return false;

        final SalonGalleryData data = (SalonGalleryData) o;

        if (id != data.id) return false;
        if (priceLevel != data.priceLevel) return false;
        if (service != null ? !service.equals(data.service) : data.service != null) return false;
        if (salonService != null ? !salonService.equals(
                data.salonService) : data.salonService != null) return false;
        if (image != null ? !image.equals(data.image) : data.image != null) return false;
        if (imageBefore != null ? !imageBefore.equals(
                data.imageBefore) : data.imageBefore != null) return false;
        return (artist != null) ? artist.equals(data.artist) : data.artist == null;
    }

    public SalonArtist getArtist() {
        return artist;
    }

    public long getId() {
        return id;
    }

    public Image getImage() {
        // A null image gives a new Image on each call, so two calls return different objects and
        // setting values on the result does not change this record; equals still sees the field as
        // null.
        return image == null ? new Image() : image;
    }

    public Image getImageBefore() {
        // Same rule as getImage, applied to the before image.
        return imageBefore == null ? new Image() : imageBefore;
    }

    public int getPriceLevel() {
        return priceLevel;
    }

    public SalonService getSalonService() {
        return salonService;
    }

    public PureService getService() {
        return service;
    }

    @Override public int hashCode() {
        // Folds the long id into an int by XOR of its two halves, so id 7 gives 7, then mixes in
        // the other six fields with multiplier 31; the order differs from equals, but the fields
        // are the same, so the two stay consistent.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (service != null ? service.hashCode() : 0);
        result = 31 * result + priceLevel;
        result = 31 * result + (salonService != null ? salonService.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (imageBefore != null ? imageBefore.hashCode() : 0);
        result = 31 * result + (artist != null ? artist.hashCode() : 0);
        return result;
    }

    public void setArtist(final SalonArtist artist) {
        this.artist = artist;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public void setImage(final Image image) {
        this.image = image;
    }

    public void setImageBefore(final Image imageBefore) {
        this.imageBefore = imageBefore;
    }

    public void setPriceLevel(final int priceLevel) {
        this.priceLevel = priceLevel;
    }

    public void setSalonService(final SalonService salonService) {
        this.salonService = salonService;
    }

    public void setService(final PureService service) {
        this.service = service;
    }
}
